// Stand-in for the SVGA player's SVGAVideoEntity (com.opensource.svgaplayer): a parsed SVGA movie, of which this
// stand-in keeps only the timing (frames per second and frame count).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final int fps, frames;

    SVGAVideoEntity(int fps, int frames) {
        this.fps = fps > 0 ? fps : 20;
        this.frames = Math.max(frames, 0);
    }
}
