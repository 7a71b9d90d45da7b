/*
 * Part of the stand-in API server: the endpoints of one area of the app.
 */
package apiserver;

final class RoomInsideApi {
    private RoomInsideApi() {
    }

    static void register(ApiServer s) {
    }
}
