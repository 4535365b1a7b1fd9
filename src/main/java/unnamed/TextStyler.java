package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

/**
 * 文字的横向渐变色：从 startColor 到 endColor（"#RRGGBB" / "#AARRGGBB"），随控件宽度重新铺开
 */
public final class TextStyler {

    private TextStyler() {
    }

    public static void style(TextView textView, String startColor, String endColor) {
        if (textView == null) {
            return;
        }
        final int start;
        final int end;
        try {
            start = Color.parseColor(startColor);
            end = Color.parseColor(endColor);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            // 颜色无法解析时保持原来的文字颜色
            return;
        }
        applyGradient(textView, start, end);
        textView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (right - left != oldRight - oldLeft) {
                    applyGradient((TextView) v, start, end);
                }
            }
        });
    }

    public static void applyStyle(TextView textView, String startColor, String endColor) {
        style(textView, startColor, endColor);
    }

    private static void applyGradient(TextView textView, int start, int end) {
        float width = textView.getWidth();
        if (width <= 0) {
            width = textView.getPaint().measureText(String.valueOf(textView.getText()));
        }
        if (width <= 0) {
            width = 1;
        }
        textView.getPaint().setShader(new LinearGradient(0, 0, width, 0, start, end, Shader.TileMode.CLAMP));
        textView.invalidate();
    }
}
