// Stand-in for the UIKit's EmojiManager: the emoji the panel shows, here the Unicode emoticons block drawn as text.
package com.netease.nim.uikit.widget.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class EmojiManager {
    private static final int FIRST = 0x1F600;
    private static final int COUNT = 80;

    private EmojiManager() {
    }

    public static int getDisplayCount() {
        return COUNT;
    }

    public static Drawable getDisplayDrawable(Context context, int index) {
        // Index i is drawn as the font glyph for code point 0x1F600 + i, whereas the UIKit draws
        // its own emoji images; an index outside 0 to 79 gives null.
        return index < 0 || index >= COUNT ? null : new EmojiDrawable(new String(Character.toChars(FIRST + index)));
    }

    private static final class EmojiDrawable extends Drawable {
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        EmojiDrawable(String text) {
            this.text = text;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            paint.setTextSize(b.height() * 0.8f);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, b.exactCenterX(), b.exactCenterY() - (fm.ascent + fm.descent) / 2, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
