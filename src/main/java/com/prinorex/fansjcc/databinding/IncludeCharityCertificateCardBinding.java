/*
 * Binds the include_charity_certificate_card layout, giving typed access to its LinearLayout root,
 * the content text, a secondary content view and the issue-date text. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, then call bind. bind
 * checks tv_content, secondary_content and tv_issue_date in that order and throws a
 * NullPointerException for the first missing one, so callers never get a partly filled binding.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * View binding of layout include_charity_certificate_card: the charity certificate card: content text, secondary content, issue date.
 */
public final class IncludeCharityCertificateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed only as View, so the layout may use any view class under secondary_content.
   */
  @NonNull
  public final View secondaryContent;

  @NonNull
  public final TextView tvIssueDate;

  private IncludeCharityCertificateCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull View secondaryContent, @NonNull TextView tvIssueDate) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.secondaryContent = secondaryContent;
    this.tvIssueDate = tvIssueDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCharityCertificateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCharityCertificateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_charity_certificate_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCharityCertificateCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewFinder.findView(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // If tv_content was present but this lookup fails, the break leaves id at
      // R.id.secondary_content and the message ends with that id's resource name.
      id = R.id.secondary_content;
      View secondaryContent = ViewFinder.findView(rootView, id);
      if (secondaryContent == null) {
        break missingId;
      }

      id = R.id.tv_issue_date;
      TextView tvIssueDate = ViewFinder.findView(rootView, id);
      if (tvIssueDate == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new IncludeCharityCertificateCardBinding((LinearLayout) rootView, tvContent, secondaryContent, tvIssueDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
