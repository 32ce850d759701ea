/*
 * Binds the simple_webview_bottomsheet layout, which holds a dismiss view, an included loading
 * layout, a top Guideline and a WebViewWithCustomHeader inside a ConstraintLayout root. inflate
 * hands the new view to bind, which checks the children in field order. The root itself is reused
 * as fragmentContainerView, and the included loading layout is exposed through its own binding
 * class rather than as a raw View. Any missing child aborts binding with a NullPointerException
 * that names its id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader;

public final class SimpleWebviewBottomsheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dismiss;

    /**
     * Not a separate child: bind assigns the root itself here, so this is the same object that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout fragmentContainerView;

    /**
     * Holds a binding for an included layout, so callers reach its views through loadingView's own
     * fields.
     */
    @NonNull
    public final ActivityBetRadioLoadingBinding loadingView;

    @NonNull
    public final Guideline topGuide;

    @NonNull
    public final WebViewWithCustomHeader webView;

    private SimpleWebviewBottomsheetBinding(@NonNull ConstraintLayout rootView, @NonNull View dismiss,
        @NonNull ConstraintLayout fragmentContainerView,
        @NonNull ActivityBetRadioLoadingBinding loadingView, @NonNull Guideline topGuide,
        @NonNull WebViewWithCustomHeader webView) {
        this.rootView = rootView;
        this.dismiss = dismiss;
        this.fragmentContainerView = fragmentContainerView;
        this.loadingView = loadingView;
        this.topGuide = topGuide;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleWebviewBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleWebviewBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false, so the root is returned. A
        // true attachToParent with a null parent would fail at the addView call below.
        View root = inflater.inflate(R.layout.simple_webview_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleWebviewBottomsheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dismiss;
            View dismiss = ViewBindings.findChildViewById(rootView, id);
            if (dismiss == null) {
                break missingId;
            }

            // No lookup is made for the container because it is the root view, so this step can
            // never trigger the missing-id path. It casts the same object that is cast again in
            // the return statement.
            ConstraintLayout fragmentContainerView = (ConstraintLayout) rootView;

            // The included layout's root is found as a plain View, checked for null, and only then
            // wrapped. A missing include breaks out before its binding is created.
            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            ActivityBetRadioLoadingBinding binding_loadingView = ActivityBetRadioLoadingBinding.bind(loadingView);

            id = R.id.topGuide;
            Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            id = R.id.webView;
            // The web view is looked up with its own class as the target type, so the field needs
            // no cast by callers.
            WebViewWithCustomHeader webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as fragmentContainerView, so
            // both fields refer to one ConstraintLayout.
            return new SimpleWebviewBottomsheetBinding((ConstraintLayout) rootView, dismiss,
                fragmentContainerView, binding_loadingView, topGuide, webView);
        }
        // The id from the last assignment names the child that was missing. For example, a layout
        // without the web view reports R.id.webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
