// Stand-in for the sephiroth tooltips library (it.sephiroth.android.library.tooltip): shows a text in a PopupWindow
// above its anchor, optionally with an arrow, closed by a touch (as the close policy says) or after a timeout.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {
    private Tooltip() {
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    /** Where the tooltip goes against its anchor; the app only puts it on top. */
    public enum Gravity {
        TOP
    }

    public static class ClosePolicy {
        boolean inside, outside;

        /** Whether a touch inside the tooltip closes it; consume is not used here. */
        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            inside = close;
            return this;
        }

        /** Whether a touch outside the tooltip closes it; consume is not used here. */
        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            outside = close;
            return this;
        }
    }

    public static class Builder {
        View anchor;
        ClosePolicy closePolicy = new ClosePolicy();
        long showDuration;
        int styleId, maxWidth;
        boolean arrow;
        CharSequence text;

        /** The id tells tooltips apart in the library; one popup per call is shown here. */
        public Builder(int id) {
        }

        public Builder anchor(View view, Gravity gravity) {
            anchor = view;
            return this;
        }

        /** How a touch closes it, and after how many ms it closes by itself (0: never). */
        public Builder closePolicy(ClosePolicy policy, long showDuration) {
            closePolicy = policy;
            this.showDuration = showDuration;
            return this;
        }

        /** The floating animation is not played here. */
        public Builder floatingAnimation(Object animation) {
            return this;
        }

        /** The style's text and background attributes are applied to the text. */
        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        /** The library offsets for an action bar; the popup here is placed against the anchor itself. */
        public Builder actionBarSize(int size) {
            return this;
        }

        /** No overlay is drawn here. */
        public Builder withOverlay(boolean overlay) {
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            this.arrow = arrow;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static class TooltipView {
        private final Builder builder;
        private final PopupWindow popup;

        TooltipView(Context context, Builder builder) {
            this.builder = builder;
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
            TextView text = Build.VERSION.SDK_INT >= 21 ? new TextView(context, null, 0, builder.styleId) : new TextView(context);
            text.setText(builder.text);
            if (builder.maxWidth > 0) {
                text.setMaxWidth(builder.maxWidth);
            }
            TextView arrow = new TextView(context);
            arrow.setText("▼");
            arrow.setTextColor(text.getCurrentTextColor());
            content.addView(text);
            if (builder.arrow) {
                content.addView(arrow);
            }
            popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(builder.closePolicy.outside);
            if (builder.closePolicy.inside) {
                content.setOnClickListener(v -> popup.dismiss());
            }
        }

        public void show() {
            View anchor = builder.anchor;
            if (anchor == null || anchor.getWindowToken() == null) {
                return;
            }
            View content = popup.getContentView();
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
            popup.showAsDropDown(anchor, x, -anchor.getHeight() - content.getMeasuredHeight());
            if (builder.showDuration > 0) {
                anchor.postDelayed(() -> {
                    if (popup.isShowing()) {
                        popup.dismiss();
                    }
                }, builder.showDuration);
            }
        }
    }
}
