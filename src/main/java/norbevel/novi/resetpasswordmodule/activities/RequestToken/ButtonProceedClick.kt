/*
 * Click handler that, while the button model is enabled, posts a proceed signal on the factory's
 * reset pipelines and otherwise ignores the click.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import norbevel.novi.resetpasswordmodule.activities.models.ResetButtonModel

internal class ButtonProceedClick(
    private val buttonModel: ResetButtonModel,
    private val factory: ResetRequestTokenViewFactory
): () -> Unit {
    override fun invoke() {
        if (!buttonModel.isEnable.value)
            return
        val pipelines = factory.pipelines as ResetRequestTokenPipelines
        pipelines.resetProceed.postValue(Unit)
    }
}
