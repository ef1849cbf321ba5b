/*
 * Draws text cut to a line limit and ending in "...", and tells listeners when the cut state
 * changes. onTextChanged and setMaxLines only record what changed and raise needsEllipsize; the
 * cutting itself runs in onDraw, after the view has a width. ellipsize() measures candidates with
 * a StaticLayout built from this view's paint, its width less padding, and the spacing saved by
 * setLineSpacing. Its own setText runs with updatingText set, so onTextChanged does not replace
 * fullText with the cut text.
 */
package com.galvolix.savefiledialog;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView that displays ellipsis ("...") if the entire text does not fit in the specified
 * number of lines. The text is cut on the next draw after the text or the line limit changed.
 *
 * <br><br>Text set internally while ellipsizing is marked with a flag, so that it is not taken
 * as the new full text.
 */
public class EllipsizingTextView extends TextView {

  /**
   * Appended to the cut text; it is included when measuring, so the result with the ellipsis still
   * fits.
   */
  private static final String ELLIPSIS = "...";

  /**
   * Called with the new state only when it differs from the last one reported.
   */
  public interface EllipsizeListener {
    void onEllipsizeChanged(boolean ellipsized);
  }

  private final List<EllipsizeListener> listeners = new ArrayList<>();
  /**
   * The last state sent to listeners; it starts false, so a first pass that cuts nothing notifies
   * no one.
   */
  private boolean isEllipsized;
  /**
   * Raised by outside text changes and by setMaxLines, and cleared once ellipsize() has run.
   */
  private boolean needsEllipsize;
  /**
   * True only while ellipsize() calls setText; the finally block resets it even if setText throws.
   */
  private boolean updatingText;
  /**
   * The uncut text, so a later, larger line limit can show more of it again.
   */
  private String fullText;

  /**
   * -1 means no limit, in which case ellipsize() shows fullText unchanged.
   */
  private int maxLines = -1;

  /**
   * Kept here because TextView's own values are not read back; buildLayout needs them for its
   * measurements to match what is drawn.
   */
  private float lineSpacingMultiplier = 1.0f;
  private float lineSpacingExtra = 0.0f;

  public EllipsizingTextView(Context context) {
      super(context);
  }

  public EllipsizingTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
  }

  public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
  }

  @Override
  protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
      super.onTextChanged(text, start, lengthBefore, lengthAfter);
      // Text set by ellipsize() is skipped here, or the cut text would become the new full text
      // and could never grow back.
      if (!updatingText) {
          fullText = text.toString();
          needsEllipsize = true;
      }
  }

  /**
   * Ignores the call so TextView's own truncation stays off; onDraw calls super.setEllipsize(null)
   * directly.
   */
  @Override
  public void setEllipsize(TextUtils.TruncateAt where) {
      // Ellipsize settings are not respected
  }

  /**
   * Uses getWidth(), so the result is only meaningful after layout, which is why the cut happens
   * in onDraw.
   */
  private Layout buildLayout(String text) {
      int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
      return new StaticLayout(text, getPaint(), availableWidth, Layout.Alignment.ALIGN_NORMAL,
          lineSpacingMultiplier, lineSpacingExtra, false);
  }

  private void ellipsize() {
      int maxLines = getMaxLines();
      boolean ellipsized = false;
      String text = fullText;
      if (maxLines != -1) {
          Layout layout = buildLayout(text);
          if (layout.getLineCount() > maxLines) {
              ellipsized = true;
              text = text.substring(0, layout.getLineEnd(maxLines - 1)).trim();
              // Drops whole words from the end, including the space before them, until the text
              // plus "..." fits: "aaa bbb ccc" becomes "aaa bbb", then "aaa". Once no space is
              // left, the loop stops and the ellipsis is added anyway.
              while (buildLayout(text + ELLIPSIS).getLineCount() > maxLines) {
                  int lastSpace = text.lastIndexOf(' ');
                  if (lastSpace == -1) {
                      break;
                  }
                  text = text.substring(0, lastSpace);
              }
              text += ELLIPSIS;
          }
      }
      // Skips setText when nothing changed, since setText starts another layout and draw.
      if (!text.equals(getText())) {
          updatingText = true;
          try {
              setText(text);
          } finally {
              updatingText = false;
          }
      }

      needsEllipsize = false;
      if (ellipsized != isEllipsized) {
          isEllipsized = ellipsized;
          for (EllipsizeListener listener : listeners) {
              listener.onEllipsizeChanged(ellipsized);
          }
      }
  }

  @Override
  public int getMaxLines() {
     return maxLines;
  }

  @Override
  protected void onDraw(Canvas canvas) {
      // Calling super.setEllipsize(null) turns off TextView's built-in ellipsis so that it does
      // not add a second one.
      if (needsEllipsize) {
          // ellipsize() calls setText() which internally calls requestLayout()/invalidate()
          super.setEllipsize(null);
          ellipsize();
      }
      super.onDraw(canvas);
  }

  @Override
  public void setLineSpacing(float add, float mult) {
      this.lineSpacingExtra = add;
      this.lineSpacingMultiplier = mult;
      super.setLineSpacing(add, mult);
  }

  @Override
  public void setMaxLines(int maxLines) {
      super.setMaxLines(maxLines);
      // Raising the flag makes the next draw cut again from fullText, so a higher limit shows more
      // text.
      this.maxLines = maxLines;
      needsEllipsize = true;
  }
}
