/*
 * Shows an agree/disagree toggle icon next to one line of text made of a head text and up to three
 * clickable protocol segments. The constructor reads styled attributes, inflates the layout, and
 * then builds the text. Every setter that changes text, icons, colors, size or agree state
 * rebuilds the whole line through initProtocol. The URL setters and setListener only store values,
 * which the spans read when a segment is tapped and pass to the listener. Tapping the icon flips
 * agree and swaps the icon without rebuilding the text.
 */
package com.dataeye.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.R;

public class SDProtocolView extends FrameLayout {

  /**
   * Starts false; flipped by the icon click or set by setAgree, and initProtocol picks the agree
   * or unAgree icon from it.
   */
  private boolean agree;
  private Drawable agreeIcon;
  private Drawable unAgreeIcon;
  private ImageView agreeIconView;
  private String headText;
  private String protocolOneText;
  private String protocolTwoText;
  private String protocolThreeText;
  private String protocolBetweenText;
  /**
   * Pixel size applied with COMPLEX_UNIT_PX; becomes 0 when neither the tag nor the default style
   * supplies it.
   */
  private int textSize;
  private int textColor;
  private int protocolTextColor;
  private SDTextView protocolView;
  /**
   * The URLs are not part of the displayed text; each span reads its URL only when clicked, so
   * setting a URL needs no rebuild.
   */
  private String protocolOneUrl;
  private String protocolTwoUrl;
  private String protocolThreeUrl;
  private SDProtocolListener listener;

  public SDProtocolView(@NonNull Context context) {
    this(context, null);
  }

  /**
   * The order matters: initProtocol writes into agreeIconView and protocolView created by
   * initView, using values loaded by initAttr.
   */
  public SDProtocolView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initAttr(attrs);
    initView();
    initProtocol();
  }

  private void initAttr(@Nullable AttributeSet attrs) {
    // Attributes set on the tag win; the SDProtocolView default style fills in the rest.
    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SDProtocolView, 0
      , R.style.SDProtocolView);
    agreeIcon = ta.getDrawable(R.styleable.SDProtocolView_sd_protocol_view_agree_icon);
    unAgreeIcon = ta.getDrawable(R.styleable.SDProtocolView_sd_protocol_view_un_agree_icon);
    headText = ta.getString(R.styleable.SDProtocolView_sd_protocol_view_head_text);
    protocolOneText = ta.getString(R.styleable.SDProtocolView_sd_protocol_view_protocol_one_text);
    protocolTwoText = ta.getString(R.styleable.SDProtocolView_sd_protocol_view_protocol_two_text);
    protocolThreeText =
      ta.getString(R.styleable.SDProtocolView_sd_protocol_view_protocol_three_text);
    protocolBetweenText =
      ta.getString(R.styleable.SDProtocolView_sd_protocol_view_protocol_between_text);
    // Colors and size default to 0 here, so a missing attribute gives transparent text or
    // zero-size text.
    textSize = ta.getDimensionPixelSize(R.styleable.SDProtocolView_sd_protocol_view_text_size, 0);
    textColor = ta.getColor(R.styleable.SDProtocolView_sd_protocol_view_text_color, 0);
    protocolTextColor =
      ta.getColor(R.styleable.SDProtocolView_sd_protocol_view_protocol_text_color, 0);
    ta.recycle();
  }

  /**
   * Rebuilds icon, text style and spans from current fields. For example, head "Read ", one "A",
   * between " and ", two "B" gives "Read A and B", with span one covering 5..6 and span two
   * covering 11..12.
   */
  private void initProtocol() {
    if (agree) {
      agreeIconView.setImageDrawable(agreeIcon);
    } else {
      agreeIconView.setImageDrawable(unAgreeIcon);
    }
    protocolView.setTextColor(textColor);
    protocolView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    StringBuilder builder = new StringBuilder();
    if (!TextUtils.isEmpty(headText)) {
      builder.append(headText);
    }
    // Offsets for a skipped segment stay 0, but spans are only attached for non-empty segments, so
    // those zeros are never used.
    int startOne = 0, endOne = 0, startTwo = 0, endTwo = 0, startThree = 0, endThree = 0;
    if (!TextUtils.isEmpty(protocolOneText)) {
      startOne = builder.length();
      builder.append(protocolOneText);
      endOne = builder.length();
    }
    if (!TextUtils.isEmpty(protocolTwoText)) {
      // The separator goes before segment two whenever segment two exists, even if segment one was
      // empty and skipped.
      if (!TextUtils.isEmpty(protocolBetweenText)) {
        builder.append(protocolBetweenText);
      }
      startTwo = builder.length();
      builder.append(protocolTwoText);
      endTwo = builder.length();
    }
    if (!TextUtils.isEmpty(protocolThreeText)) {
      if (!TextUtils.isEmpty(protocolBetweenText)) {
        builder.append(protocolBetweenText);
      }
      startThree = builder.length();
      builder.append(protocolThreeText);
      endThree = builder.length();
    }
    SpannableStringBuilder spannableString = new SpannableStringBuilder(builder);
    if (!TextUtils.isEmpty(protocolOneText)) {
      // onClick reads listener and URL at tap time, so a later setListener or setProtocolOneUrl
      // takes effect without rebuilding; updateDrawState paints the segment in protocolTextColor
      // without underline.
      ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
          if (listener != null) {
            listener.clickProtocolOne(protocolOneUrl);
          }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
          super.updateDrawState(ds);
          ds.setColor(protocolTextColor);
          ds.setUnderlineText(false);
        }
      };
      // EXCLUSIVE_EXCLUSIVE keeps the span exactly on the segment's characters; the text is not
      // edited afterwards.
      spannableString.setSpan(clickableSpan, startOne, endOne,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (!TextUtils.isEmpty(protocolTwoText)) {
      ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
          if (listener != null) {
            listener.clickProtocolTwo(protocolTwoUrl);
          }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
          super.updateDrawState(ds);
          ds.setColor(protocolTextColor);
          ds.setUnderlineText(false);
        }
      };
      spannableString.setSpan(clickableSpan, startTwo, endTwo,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (!TextUtils.isEmpty(protocolThreeText)) {
      ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
          if (listener != null) {
            listener.clickProtocolThree(protocolThreeUrl);
          }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
          super.updateDrawState(ds);
          ds.setColor(protocolTextColor);
          ds.setUnderlineText(false);
        }
      };
      spannableString.setSpan(clickableSpan, startThree, endThree,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    protocolView.setText(spannableString);
    //设置超链接可点击
    protocolView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void initView() {
    // Inflated without a parent and attached with WRAP_CONTENT params, so the layout root's own
    // XML layout params are not used.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_protocol_view, null,
      false);
    agreeIconView = view.findViewById(R.id.protocol_agree);
    protocolView = view.findViewById(R.id.protocol);
    addView(view, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    // The toggle only changes agree and the icon; no listener is told, so callers read isAgree
    // when they need the state.
    agreeIconView.setOnClickListener(v -> {
      agree = !agree;
      if (agree) {
        agreeIconView.setImageDrawable(agreeIcon);
      } else {
        agreeIconView.setImageDrawable(unAgreeIcon);
      }
    });
  }

  public String getProtocolThreeUrl() {
    return protocolThreeUrl;
  }

  public String getProtocolTwoUrl() {
    return protocolTwoUrl;
  }

  public boolean isAgree() {
    return agree;
  }

  /**
   * Besides the icon, this rebuilds the whole text and its spans.
   */
  public void setAgree(boolean agree) {
    this.agree = agree;
    initProtocol();
  }

  public void setAgreeIcon(Drawable agreeIcon) {
    this.agreeIcon = agreeIcon;
    initProtocol();
  }

  public void setHeadText(String headText) {
    this.headText = headText;
    initProtocol();
  }

  /**
   * Only stored; existing spans pick up the new listener on their next click.
   */
  public void setListener(SDProtocolListener listener) {
    this.listener = listener;
  }

  public void setProtocolBetweenText(String protocolBetweenText) {
    this.protocolBetweenText = protocolBetweenText;
    initProtocol();
  }

  public void setProtocolOneText(String protocolOneText) {
    this.protocolOneText = protocolOneText;
    initProtocol();
  }

  public void setProtocolOneUrl(String protocolOneUrl) {
    this.protocolOneUrl = protocolOneUrl;
  }

  public void setProtocolThreeText(String protocolThreeText) {
    this.protocolThreeText = protocolThreeText;
    initProtocol();
  }

  public void setProtocolThreeUrl(String protocolThreeUrl) {
    this.protocolThreeUrl = protocolThreeUrl;
  }

  public void setProtocolTwoText(String protocolTwoText) {
    this.protocolTwoText = protocolTwoText;
    initProtocol();
  }

  public void setProtocolTwoUrl(String protocolTwoUrl) {
    this.protocolTwoUrl = protocolTwoUrl;
  }

  public void setTextColor(int textColor) {
    this.textColor = textColor;
    initProtocol();
  }

  public void setTextSize(int textSize) {
    this.textSize = textSize;
    initProtocol();
  }

  public void setUnAgreeIcon(Drawable unAgreeIcon) {
    this.unAgreeIcon = unAgreeIcon;
    initProtocol();
  }

  public interface SDProtocolListener {

    void clickProtocolOne(String url);

    void clickProtocolTwo(String url);

    void clickProtocolThree(String url);
  }
}
