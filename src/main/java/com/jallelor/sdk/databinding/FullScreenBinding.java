/*
 * Binds the child views of the full-screen layout to typed fields and serves every entry point
 * through one static dispatcher. Each caller packs its argument into an Object array and calls
 * dispatch with a selector and a target, and their sum picks the route. Route 1 binds an existing
 * view tree. Route 3 inflates the layout and binds it through route 1, and route 2 forwards an
 * inflater to route 3. Route 4 reads the stored root, and any other value reaches it through
 * resolveRoot. Two static counters are shared by all routes: steps read one counter, add a
 * constant, store the result reduced modulo 128 in the other, and branch on its parity.
 */
package com.jallelor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallelor.sdk.R;
import com.jallelor.sdk.effects.CameraPreviewView;
import com.jallelor.sdk.ui2.FaceOverlayView;
import com.jallelor.sdk.ui2.OverlayView;
import com.jallelor.sdk.ui2.ShimmerView;

/**
 * Holds one reference per child view found in the layout. Every field is set once in the private
 * constructor, and bindViews is the only place that creates instances.
 */
public final class FullScreenBinding implements ViewBinding {
    /**
     * Shared step counter that starts at 1; readRoot, inflateIndirect and several bindViews steps
     * overwrite it.
     */
    private static int primaryCounter = 1;
    /**
     * Companion counter that starts at 0; route 3 in dispatch, resolveRoot, readRoot and bindViews
     * write it from primaryCounter.
     */
    private static int secondaryCounter;
    public final ImageView closeButtonImageView;
    public final FrameLayout headerContainer;
    public final FaceOverlayView hovalView;
    public final ImageView histogramPreView;
    public final ShimmerView jallelorLogoView;
    public final OverlayView livenessDebugOverlay;
    public final ImageView logoImageView;
    public final AppCompatTextView promptTextView;
    public final CameraPreviewView rendererView;
    public final AppCompatTextView textViewDebug;
    public final AppCompatTextView titleTextView;
    /**
     * Root of the bound tree. readRoot returns it, and the constructor receives the same
     * FrameLayout for outerLayout.
     */
    private final FrameLayout root;
    /**
     * Header row found by bindViews; unlike the other views it is private and not final.
     */
    private LinearLayout headerLayout;
    public final FrameLayout outerLayout;

    // The chosen route equals selector + target; salt does not change it.
    public static Object dispatch(Object[] args, int selector, int target, int salt) {
        // Worked sums from the callers: 1363163470 + -1363163469 = 1, 933184478 + -933184476 = 2,
        // -64078095 + 64078098 = 3, -2024760529 + 2024760533 = 4 and 54891986 + -54891986 = 0.
        int notSelector = ~selector;
        int notTarget = ~target;
        int eitherNot = notSelector | notTarget;
        int route = selector * -344 + target * -344 + (~eitherNot | ~(notSelector | salt)) * 345
                + (~(selector | notTarget) | ~(notSelector | ~salt)) * 345 + ~(eitherNot | salt) * 345;
        Object result;
        // Routes 1, 2 and 3 are matched explicitly. Route 4 goes to readRoot, and every other
        // value, including 0 from getRoot, goes to resolveRoot.
        if (route != 1) {
            if (route != 2) {
                if (route != 3) {
                    result = route != 4 ? resolveRoot(args) : readRoot(args);
                } else {
                    // Route 3 expects a LayoutInflater in args[0].
                    LayoutInflater inflater = (LayoutInflater) args[0];
                    int padding = 2 % 2;
                    int step = primaryCounter + 90;
                    // ~step + 2 * step equals step - 1, so next is primaryCounter + 89; from
                    // primaryCounter 1 that is 90, which secondaryCounter stores.
                    int next = ~step + (step << 1);
                    secondaryCounter = next % 128;
                    // Both parities inflate the full-screen layout with no parent and pass the new
                    // view to route 1, so the result is whatever bindViews builds, including its
                    // exception when a child is missing.
                    result = (FullScreenBinding) (next % 2 != 0
                            ? dispatch(new Object[]{inflater.inflate(R.layout.activity_full_screen, null, false)},
                            1363163470, -1363163469, (int) System.currentTimeMillis())
                            : dispatch(new Object[]{inflater.inflate(R.layout.activity_full_screen, null, false)},
                            1363163470, -1363163469, (int) System.currentTimeMillis()));
                }
            } else {
                result = inflateIndirect(args);
            }
        } else {
            result = bindViews(args);
        }
        return result;
    }

    /**
     * Route 0, used by getRoot, expects the binding in args[0] and forwards it unchanged to route
     * 4, so it yields the same FrameLayout as getRootLayout.
     */
    private static Object resolveRoot(Object[] args) {
        Object[] forwarded = new Object[1];
        FullScreenBinding binding = (FullScreenBinding) (forwarded[0] = (FullScreenBinding) args[0]);
        int padding = 2 % 2;
        int current = primaryCounter;
        int common = current & 0xd;
        int combined = -(-(current | 0xd));
        // The XOR plus twice the AND of (c & 13) and (c | 13) is their sum, which equals c + 13;
        // from primaryCounter 1 this gives 14.
        int next = (common ^ combined) + ((combined & common) << 1);
        secondaryCounter = next % 128;
        int parity = next % 2;
        // The identity hash only fills the salt argument, which does not affect the route.
        int identityHashCode = System.identityHashCode(binding);
        if (parity != 0) {
            FrameLayout rootLayout = (FrameLayout) dispatch(forwarded, -2024760529, 2024760533, identityHashCode);
            ((Object) null).hashCode();
            throw null;
        }
        return (FrameLayout) dispatch(forwarded, -2024760529, 2024760533, identityHashCode);
    }

    /**
     * Only bindViews calls this, after every lookup has returned a view, so none of the arguments
     * is null.
     */
    private FullScreenBinding(FrameLayout root, ImageView closeButtonImageView, FrameLayout outerLayout,
            LinearLayout headerLayout, FrameLayout headerContainer, FaceOverlayView hovalView,
            ImageView histogramPreView, ShimmerView jallelorLogoView, OverlayView livenessDebugOverlay,
            ImageView logoImageView, AppCompatTextView promptTextView, CameraPreviewView rendererView,
            AppCompatTextView textViewDebug, AppCompatTextView titleTextView) {
        this.root = root;
        this.closeButtonImageView = closeButtonImageView;
        // outerLayout receives the same FrameLayout as root.
        this.outerLayout = outerLayout;
        this.headerLayout = headerLayout;
        this.headerContainer = headerContainer;
        this.hovalView = hovalView;
        this.histogramPreView = histogramPreView;
        this.jallelorLogoView = jallelorLogoView;
        this.livenessDebugOverlay = livenessDebugOverlay;
        this.logoImageView = logoImageView;
        this.promptTextView = promptTextView;
        this.rendererView = rendererView;
        this.textViewDebug = textViewDebug;
        this.titleTextView = titleTextView;
    }

    /**
     * Route 4 returns the root field of the binding in args[0]. getRootLayout calls it directly,
     * and getRoot reaches it through resolveRoot.
     */
    private static Object readRoot(Object[] args) {
        FullScreenBinding binding = (FullScreenBinding) args[0];
        int padding = 2 % 2;
        int current = primaryCounter;
        int flipped = current & ~0x39 | ~current & 0x39;
        int carry = (current & 0x39) << 1;
        // flipped is current XOR 0x39 and carry is twice their AND. Since 2(a | b) - (a ^ b)
        // equals a + b, next is current + 57; for example, 1 becomes 58.
        int next = ((flipped | carry) << 1) - (carry ^ flipped);
        int stored = secondaryCounter = next % 128;
        int parity = next % 2;
        FrameLayout root = binding.root;
        // primaryCounter then advances by 79 from the stored value: 58 gives 137, which is stored
        // as 9.
        int following = stored + 79;
        primaryCounter = following % 128;
        if (following % 2 == 0) {
            int trap = 8 / 0;
        }
        return root;
    }

    /**
     * Route 2, reached from the public inflate, passes the LayoutInflater unchanged to route 3,
     * which inflates the layout and binds it.
     */
    private static Object inflateIndirect(Object[] args) {
        Object[] forwarded = {(LayoutInflater) args[0]};
        int padding = 2 % 2;
        int current = secondaryCounter;
        int doubled = (current | 0x59) << 1;
        int negated = -(current ^ 0x59);
        // doubled plus negated is 2(c | 0x59) - (c ^ 0x59), which equals c + 89, so a
        // secondaryCounter of 0 gives primaryCounter 89.
        int next = (doubled & negated) + (negated | doubled);
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            FullScreenBinding binding = (FullScreenBinding) dispatch(forwarded, -64078095, 64078098,
                    (int) System.currentTimeMillis());
            throw null;
        }
        return (FullScreenBinding) dispatch(forwarded, -64078095, 64078098, (int) System.currentTimeMillis());
    }

    /**
     * Route 1 expects the layout's root FrameLayout in args[0]. It looks up each required child by
     * id in a fixed order and returns a binding only when every lookup has found a view.
     */
    private static Object bindViews(Object[] args) {
        View view = (View) args[0];
        int padding = 2 % 2;
        // left is built from one clock reading through chains of mask AND, OR and XOR terms scaled
        // by constant factors; it is compared with the value built below to choose the
        // close-button branch.
        int now = (int) System.currentTimeMillis();
        int notNow = ~now;
        int notNowInMask = notNow & 0x72d6f690;
        int notNowXorMask = (notNow | 0x72d6f690) & ~notNowInMask;
        int notNowOrMask = notNowXorMask & notNowInMask | notNowXorMask ^ notNowInMask;
        int nowOutsideMask = (notNowOrMask | ~notNowOrMask) & ~notNowOrMask;
        int outsideXorLow = 0xd21006c ^ nowOutsideMask;
        int outsideAndLow = nowOutsideMask & 0xd21006c;
        int scaledLow = (outsideAndLow & outsideXorLow | outsideXorLow ^ outsideAndLow) * -1188;
        int offsetLow = (~scaledLow & 0x8f492cd4 | 0x70b6d32b & scaledLow) + ((scaledLow & 0x8f492cd4) << 1);
        int complement = ~now;
        int nowXnorMask = 0x72d6f690 & now | 0x8d29096f & complement;
        int nowAndInverse = 0x8d29096f & now;
        int nowOrInverse = nowXnorMask & nowAndInverse | nowXnorMask ^ nowAndInverse;
        int notNowMasked = (nowOrInverse | ~nowOrInverse) & ~nowOrInverse;
        int maskedXorLow = ~notNowMasked & 0xd21006c | 0xf2deff93 & notNowMasked;
        int maskedAndLow = notNowMasked & 0xd21006c;
        int maskedOrLow = maskedAndLow & maskedXorLow | maskedXorLow ^ maskedAndLow;
        int complementXnorHigh = 0x901e1d13 & complement | ~complement & 0x6fe1e2ec;
        int complementAndHigh = complement & 0x6fe1e2ec;
        int nowOutsideHigh = ~(complementXnorHigh & complementAndHigh | complementXnorHigh ^ complementAndHigh);
        int firstXor = ~nowOutsideHigh & maskedOrLow | ~maskedOrLow & nowOutsideHigh;
        int firstAnd = maskedOrLow & nowOutsideHigh;
        int firstTerm = -(-((firstAnd & firstXor | firstXor ^ firstAnd) * 594));
        int leftOr = (offsetLow ^ firstTerm | offsetLow & firstTerm) << 1;
        int leftXor = -(firstTerm & ~offsetLow | ~firstTerm & offsetLow);
        int leftPartial = (leftOr ^ leftXor) + ((leftXor & leftOr) << 1);
        int nowInMask = ~(0x8d29096f ^ complement | 0x8d29096f & complement);
        int nowInMaskOrBits = nowInMask & 0x10161410 | (0xefe9ebef & nowInMask | ~nowInMask & 0x10161410);
        int complementAgain = (now | complement) & ~now;
        int highXor = complementAgain ^ 0x6fe1e2ec;
        int highAnd = complementAgain & 0x6fe1e2ec;
        int nowOutsideHighAgain = ~(highAnd & highXor | highXor ^ highAnd);
        int secondXor = nowInMaskOrBits ^ nowOutsideHighAgain;
        int secondAnd = nowOutsideHighAgain & nowInMaskOrBits;
        int secondTerm = (secondAnd & secondXor | secondXor ^ secondAnd) * 594;
        int leftCarry = leftPartial & secondTerm;
        int left = ((secondTerm | leftPartial) & ~leftCarry) + (leftCarry << 1);
        // A second clock reading builds the right-hand value the same way, with its own masks and
        // factors.
        int later = (int) System.currentTimeMillis();
        int notLater = ~later;
        int notLaterOnly = ~later & (notLater | later);
        int laterXorMask = 0x4e9accaa ^ notLaterOnly;
        int laterAndMask = notLaterOnly & 0x4e9accaa;
        int laterOrMask = laterAndMask & laterXorMask | laterXorMask ^ laterAndMask;
        int laterOutsideMask = (laterOrMask | ~laterOrMask) & ~laterOrMask;
        int neitherBits = ~(0xb81b8cd1 & notLater | later & 0x47e4732e | 0xb81b8cd1 & later);
        int pairXor = laterOutsideMask ^ neitherBits;
        int pairAnd = laterOutsideMask & neitherBits;
        int scaledPair = -(-((pairAnd & pairXor | pairXor ^ pairAnd) * 1900));
        int pairDoubled = (0xe1f9bc61 | scaledPair) << 1;
        int pairNegated = -(scaledPair ^ 0xe1f9bc61);
        int offsetPair = (pairDoubled ^ pairNegated) + ((pairNegated & pairDoubled) << 1);
        int laterComplement = ~later;
        int laterXorHigh = laterComplement & 0xb81b8cd1 | ~laterComplement & 0x47e4732e;
        int neitherHigh = laterComplement & 0x47e4732e;
        int laterInHigh = ~(neitherHigh & laterXorHigh | laterXorHigh ^ neitherHigh);
        int laterOrInverse = 0x4e9accaa & later | 0xb1653355 & notLater | 0xb1653355 & later;
        int notLaterInMask = (laterOrInverse | ~laterOrInverse) & ~laterOrInverse;
        int scaledMasks = -(-((laterInHigh & notLaterInMask | laterInHigh ^ notLaterInMask) * -950));
        int rightXor = offsetPair ^ scaledMasks;
        int rightCarry = (scaledMasks & offsetPair) << 1;
        int rightPartial = (rightXor & rightCarry) + (rightCarry | rightXor);
        int inverseXor = notLater ^ 0xb1653355;
        int inverseAnd = notLater & 0xb1653355;
        int laterInMask = ~(inverseXor & inverseAnd | inverseXor ^ inverseAnd);
        int laterXnorHigh = notLater & 0x47e4732e | later & 0xb81b8cd1;
        int laterOutsideHigh = later & 0x47e4732e;
        int laterOrOutside = laterOutsideHigh & laterXnorHigh | laterXnorHigh ^ laterOutsideHigh;
        int notLaterInHigh = (laterOrOutside | ~laterOrOutside) & ~laterOrOutside;
        int scaledSecond = (notLaterInHigh & laterInMask | laterInMask ^ notLaterInHigh) * 950;
        int rightAnd = rightPartial & scaledSecond;
        int rightOr = -(-(scaledSecond ^ rightPartial | rightAnd));
        // Each lookup stores its id here before searching, so when a null result breaks out, the
        // exception at the end names that view.
        int missingId;
        // Every break leaves these nested labeled blocks and falls through to the exception after
        // them; only a complete set of views reaches the return.
        findViews: {
            ImageView closeButton;
            // Both sides evaluate to fixed values, so the first branch never runs.
            if (left > (rightAnd & rightOr) + (rightOr | rightAnd)) {
                missingId = R.id.jallelor__closeButtonImageView;
                closeButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
                int trap = 59 / 0;
                if (closeButton == null) {
                    break findViews;
                }
            } else {
                missingId = R.id.jallelor__closeButtonImageView;
                closeButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (closeButton == null) {
                    break findViews;
                }
            }
            // The root is cast without a check, so a view that is not a FrameLayout raises
            // ClassCastException here.
            FrameLayout rootLayout = (FrameLayout) view;
            missingId = R.id.jallelor__header;
            LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (header != null) {
                // headerNext is primaryCounter + 13 by the same identity used in resolveRoot.
                int headerState = primaryCounter;
                int headerCommon = headerState & 0xd;
                int headerMerged = headerState ^ 0xd | headerCommon;
                int headerNext = ((headerCommon | headerMerged) << 1) - (headerMerged ^ headerCommon);
                secondaryCounter = headerNext % 128;
                if (headerNext % 2 != 0) {
                    FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view,
                            R.id.jallelor_header_container);
                    throw null;
                }
                missingId = R.id.jallelor_header_container;
                // Each ViewBindings lookup searches the children of view for the given id and
                // returns null when none matches.
                FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
                findHeaderViews: {
                    if (container != null) {
                        missingId = R.id.jallelor__hovalView;
                        FaceOverlayView hovalView = (FaceOverlayView) ViewBindings.findChildViewById(view,
                                missingId);
                        if (hovalView != null) {
                            // Advances the counter by 53; its parity picks which of two code paths
                            // looks up the histogram view.
                            int hovalNext = primaryCounter + 53;
                            secondaryCounter = hovalNext % 128;
                            ImageView histogram;
                            if (hovalNext % 2 != 0) {
                                missingId = R.id.jallelor__imageHistogramPreView;
                                histogram = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                int trap = 99 / 0;
                                if (histogram == null) {
                                    break findHeaderViews;
                                }
                            } else {
                                missingId = R.id.jallelor__imageHistogramPreView;
                                histogram = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                if (histogram == null) {
                                    break findHeaderViews;
                                }
                            }
                            missingId = R.id.jallelor__jallelorLogoImageView;
                            ShimmerView logoShimmer = (ShimmerView) ViewBindings.findChildViewById(view, missingId);
                            if (logoShimmer != null) {
                                int logoState = secondaryCounter;
                                int logoCommon = logoState & 0x43;
                                // With x = s ^ 0x43, ~-x equals x - 1, so the expression reduces
                                // to 2(s | 0x43) - x, which is s + 67.
                                int logoNext = ((logoState ^ 0x43 | logoCommon) << 1)
                                        - ~-((logoState | 0x43) & ~logoCommon) - 1;
                                primaryCounter = logoNext % 128;
                                findOverlayViews: {
                                    OverlayView debugOverlay;
                                    if (logoNext % 2 == 0) {
                                        missingId = R.id.jallelor__liveness_debug_overlay;
                                        debugOverlay = (OverlayView) ViewBindings.findChildViewById(view, missingId);
                                        int trap = 88 / 0;
                                        if (debugOverlay == null) {
                                            break findHeaderViews;
                                        }
                                    } else {
                                        missingId = R.id.jallelor__liveness_debug_overlay;
                                        debugOverlay = (OverlayView) ViewBindings.findChildViewById(view, missingId);
                                        if (debugOverlay == null) {
                                            break findOverlayViews;
                                        }
                                    }
                                    missingId = R.id.jallelor__logoImageView;
                                    ImageView logo = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                    if (logo != null) {
                                        int logoImageState = primaryCounter;
                                        // Equals state + 47, since 2(s | 0x30) - (s ^ 0x30) is s +
                                        // 48, and the trailing - 1 takes one away.
                                        int logoImageNext = ((logoImageState | 0x30) << 1) - (logoImageState ^ 0x30) - 1;
                                        secondaryCounter = logoImageNext % 128;
                                        int logoImageParity = logoImageNext % 2;
                                        missingId = R.id.jallelor__promptTextView;
                                        AppCompatTextView prompt = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                missingId);
                                        if (prompt != null) {
                                            int promptState = secondaryCounter;
                                            int promptXor = promptState ^ 0x7d;
                                            int promptDoubled = (promptState & 0x7d | promptXor) << 1;
                                            int promptNegated = -promptXor;
                                            // doubled + negated is 2(s | 0x7d) - (s ^ 0x7d), and
                                            // the outer form adds its two operands, so promptNext
                                            // is secondaryCounter + 125.
                                            int promptNext = ((promptDoubled | promptNegated) << 1)
                                                    - (promptDoubled ^ promptNegated);
                                            primaryCounter = promptNext % 128;
                                            if (promptNext % 2 == 0) {
                                                CameraPreviewView renderer = (CameraPreviewView) ViewBindings
                                                        .findChildViewById(view, R.id.jallelor__rendererView);
                                                throw null;
                                            }
                                            missingId = R.id.jallelor__rendererView;
                                            CameraPreviewView renderer = (CameraPreviewView) ViewBindings
                                                    .findChildViewById(view, missingId);
                                            if (renderer != null) {
                                                missingId = R.id.jallelor__textViewDebug;
                                                AppCompatTextView debugText = (AppCompatTextView) ViewBindings
                                                        .findChildViewById(view, missingId);
                                                if (debugText != null) {
                                                    int debugState = secondaryCounter;
                                                    // Reduces to debugState + 41 by the same identities:
                                                    // 2(s | 0x29) minus ((s ^ 0x29) - 1) minus 1.
                                                    int debugNext = ((debugState ^ 0x29 | debugState & 0x29) << 1)
                                                            - ~-(~debugState & 0x29 | debugState & ~0x29) - 1;
                                                    primaryCounter = debugNext % 128;
                                                    int debugParity = debugNext % 2;
                                                    missingId = R.id.jallelor__titleTextView;
                                                    AppCompatTextView title = (AppCompatTextView) ViewBindings
                                                            .findChildViewById(view, missingId);
                                                    if (title != null) {
                                                        // All eleven lookups have succeeded, so the binding
                                                        // receives non-null views; the root FrameLayout is
                                                        // passed twice, as root and as outerLayout.
                                                        FullScreenBinding binding = new FullScreenBinding(rootLayout,
                                                                closeButton, rootLayout, header, container, hovalView,
                                                                histogram, logoShimmer, debugOverlay, logo, prompt,
                                                                renderer, debugText, title);
                                                        int doneState = primaryCounter;
                                                        // Adds 11 to the counter, from 2(s | 12) - (s ^ 12)
                                                        // - 1, before returning the binding.
                                                        int doneNext = ((doneState | 0xc) << 1) - (doneState ^ 0xc) - 1;
                                                        secondaryCounter = doneNext % 128;
                                                        int doneParity = doneNext % 2;
                                                        return binding;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a break reaches this point. getResourceName turns the failed id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Route 0, with the identity hash as salt; returns the stored root by way of resolveRoot and
     * readRoot.
     */
    @Override
    public final View getRoot() {
        return (View) dispatch(new Object[]{this}, 54891986, -54891986, System.identityHashCode(this));
    }

    /**
     * Route 1 binds an already inflated view tree and throws NullPointerException if a required
     * child is absent.
     */
    private static FullScreenBinding bind(View view) {
        return (FullScreenBinding) dispatch(new Object[]{view}, 1363163470, -1363163469,
                (int) System.currentTimeMillis());
    }

    /**
     * Route 3 inflates the layout with no parent and binds the result through route 1.
     */
    private static FullScreenBinding inflateFrom(LayoutInflater inflater) {
        return (FullScreenBinding) dispatch(new Object[]{inflater}, -64078095, 64078098,
                (int) System.currentTimeMillis());
    }

    /**
     * Route 2 forwards the inflater to route 3. The current time fills only the salt argument, so
     * every call takes the same path.
     */
    public static FullScreenBinding inflate(LayoutInflater inflater) {
        return (FullScreenBinding) dispatch(new Object[]{inflater}, 933184478, -933184476,
                (int) System.currentTimeMillis());
    }

    /**
     * Calls route 4 directly and returns the same FrameLayout that getRoot returns.
     */
    public final FrameLayout getRootLayout() {
        return (FrameLayout) dispatch(new Object[]{this}, -2024760529, 2024760533, System.identityHashCode(this));
    }
}
