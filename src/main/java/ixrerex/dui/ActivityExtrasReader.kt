/*
 * Reads the launch intent's extras into the activity's token, data center and theme fields, then
 * builds a view model factory from those fields. Without extras, the existing field values pass
 * through unchanged.
 */
package ixrerex.dui

import com.ixrerex.defaultui.IxrerexActivity
import com.ixrerex.sdk.enums.IxrerexDataCenter

internal class ActivityExtrasReader(
        private val activity: IxrerexActivity
) : () -> IxrerexViewModelFactory {
    override fun invoke(): IxrerexViewModelFactory {
        activity.intent?.extras?.let {
            activity.token = it.getString("com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN") ?: ""
            // valueOf throws if the string names no enum constant, and an absent extra falls back
            // to US.
            activity.datacenter = it.getString("com.ixrerex.defaultui.IxrerexActivity.EXTRA_DATACENTER")
                    ?.let { value -> IxrerexDataCenter.valueOf(value) } ?: IxrerexDataCenter.US
            activity.customThemeId = activity.intent?.extras
                    ?.getInt("com.ixrerex.defaultui.IxrerexActivity.EXTRA_CUSTOM_THEME", 0)
                    ?: 0

            // A nonzero theme extra is applied now; zero means none, so the activity's declared
            // theme resource is read instead, or 0.
            if (activity.customThemeId != 0) {
                activity.setTheme(activity.customThemeId)
            } else {
                activity.customThemeId = activity.packageManager
                        ?.getActivityInfo(activity.componentName, 0)?.themeResource ?: 0
            }
        }

        return IxrerexViewModelFactory(
                activity,
                activity.token,
                activity.datacenter,
                activity.customThemeId,
                activity.application
        )
    }
}
