/*
 * Part of the stand-in API server: the endpoints of one area of the app.
 */
package apiserver;

final class RoomApi {
    private RoomApi() {
    }

    static void register(ApiServer s) {
    }
}
