/*
 * Groups the session options into nested classes. Their constructor defaults give white texts, a
 * black status bar, a portrait layout, a 10-second timeout and no pinned certificates. Values are
 * read through static dispatch functions in companion objects, which cast args[0] to their own
 * class and, where the class has several values, pick one by key plus offset. The sealed Icon and
 * Font types let the logo come from a bitmap, drawable or resource id, and the font from a
 * resource id or a path.
 */
package com.jallelor.sdk.capture

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.jallelor.sdk.cameray.Orientation

/**
 * The options an app starts a session with: how the session screen looks ([ui]) and how the SDK
 * reaches its server ([network]).
 */
class SessionConfig(
    val ui: ContextKey = ContextKey(),
    val network: DisplaySettings = DisplaySettings(),
) {

    /** The look of the session screen. */
    class ContextKey(
        val titleTextColor: Int = Color.WHITE,
        val promptTextColor: Int = Color.WHITE,
        val promptRoundedCorners: Boolean = true,
        val headerBackgroundColor: Int = Color.TRANSPARENT,
        val statusBarColor: Int = Color.BLACK,
        val orientation: Orientation = Orientation.PORTRAIT,
        val font: Font? = null,
        val logo: Icon? = null,
        val filter: ValueKey = ValueKey.ValueVariant,
        val colors: Colors = Colors(),
        /** The size of the face oval relative to the preview. */
        val scaleFactor: Float = 1.0f,
        val enableScreenshots: Boolean = false,
        val closeButtonTint: Int = Color.WHITE,
    ) {
        /**
         * The seed argument is never read; only args[0], key and offset matter.
         */
        companion object {
            /** Reads the option the selector sum names. */
            @JvmStatic
            fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
                // Any other object in args[0] throws ClassCastException.
                val options = args[0] as ContextKey
                // For example, key 10 with offset 4 sums to 14 and returns orientation, while an
                // unlisted sum such as 3 returns headerBackgroundColor. Sums 5 and 9 give a
                // Boolean and the colour sums give an Int, so callers cast by the sum they send.
                return when (key + offset) {
                    2 -> options.titleTextColor
                    4 -> options.closeButtonTint
                    5 -> options.promptRoundedCorners
                    6 -> options.promptTextColor
                    7 -> options.font
                    9 -> options.enableScreenshots
                    10 -> options.filter
                    14 -> options.orientation
                    15 -> options.statusBarColor
                    16 -> options.logo
                    else -> options.headerBackgroundColor
                }
            }
        }
    }

    /** Background colours of the screen while a check runs. */
    class Colors(val proofBackgroundColor: Int = Color.BLACK)

    /** How the camera preview is drawn. */
    sealed class ValueKey {
        /** The natural preview, without a line-drawing filter. */
        object ValueVariant : ValueKey()
    }

    /** A line-drawing filter drawn in a tint. */
    class ValueHolder(val tintValueProvider: ConfigListener) : ValueKey()

    /** The style of the natural filter. */
    enum class ConfigListener {
        CLEAR,
        BLURRED,
    }

    /** How the SDK connects: its timeout and the certificates it pins. */
    class DisplaySettings(
        val timeoutSecs: Int = 10,
        val certificates: List<HostEntry> = emptyList(),
    ) {
        companion object {
            /** Sum 3: the connect timeout in seconds; anything else: the pinned certificates. */
            @JvmStatic
            fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
                val settings = args[0] as DisplaySettings
                // Every sum other than 3 returns the List, so the result must be cast according to
                // the sum that was passed.
                return if (key + offset == 3) settings.timeoutSecs else settings.certificates
            }
        }
    }

    /** One pinned certificate, as an OkHttp pin ("sha256/..."). */
    class HostEntry(val pin: String) {
        companion object {
            /**
             * HostEntry and the Icon and Font subclasses hold one value each, so their dispatch
             * ignores key, offset and seed and only casts args[0].
             */
            @JvmStatic
            fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? = (args[0] as HostEntry).pin
        }
    }

    /** The logo shown on the session screen. */
    sealed class Icon {
        /**
         * The bitmap is private and may be null; the companion dispatch is its only reader.
         */
        class BitmapIcon(private val bitmap: Bitmap?) : Icon() {
            companion object {
                @JvmStatic
                fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? = (args[0] as BitmapIcon).bitmap
            }
        }

        /**
         * Same shape as BitmapIcon: a private, nullable value read only through its dispatch.
         */
        class DrawableIcon(private val drawable: Drawable?) : Icon() {
            companion object {
                @JvmStatic
                fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? = (args[0] as DrawableIcon).drawable
            }
        }

        /**
         * resId is returned boxed as Any?; nothing here checks that it names an existing resource.
         */
        class ResourceIcon(private val resId: Int) : Icon() {
            companion object {
                @JvmStatic
                fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? = (args[0] as ResourceIcon).resId
            }
        }
    }

    /** The font of the screen's texts. */
    sealed class Font {
        class ResourceFont(private val resId: Int) : Font() {
            companion object {
                @JvmStatic
                fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? = (args[0] as ResourceFont).resId
            }
        }

        /**
         * path is nullable, and dispatch returns it unchecked.
         */
        class PathFont(private val path: String?) : Font() {
            companion object {
                @JvmStatic
                fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? = (args[0] as PathFont).path
            }
        }
    }
}
