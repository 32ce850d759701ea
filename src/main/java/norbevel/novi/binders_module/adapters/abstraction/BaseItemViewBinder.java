/*
 * Subclasses supply the view holder, the binding and the item type, and DiffUtil's item and
 * content checks through the inherited ItemCallback. When registerLifecycle has run before a
 * holder is created, postCreateViewHolder adds any holder that is a LifecycleObserver to that
 * lifecycle. Attach and detach are passed on only to holders that are BaseItemViewHolder.
 */
package norbevel.novi.binders_module.adapters.abstraction;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds one model class to its view holder; the adapters pick the binder by model class and by
 * item type, and ask it whether two items are the same. Written in Java so that subclasses can
 * override getItemType() and also read it as itemType.
 */
public abstract class BaseItemViewBinder<M, VH extends RecyclerView.ViewHolder> extends DiffUtil.ItemCallback<M> {

    @NonNull
    private final Class<? extends M> modelClass;

    // the lifecycle of the screen that owns the list; holders that observe lifecycles follow it
    @Nullable
    private Lifecycle lifecycle;

    public BaseItemViewBinder(@NonNull Class<? extends M> modelClass) {
        this.modelClass = modelClass;
    }

    @NonNull
    public Class<? extends M> getModelClass() {
        return modelClass;
    }

    @NonNull
    public abstract RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent);

    public abstract void bindViewHolder(@NonNull M model, @NonNull VH viewHolder);

    public abstract int getItemType();

    /**
     * Only holders created after this call are added to the lifecycle; earlier ones are not.
     */
    public void registerLifecycle(@NonNull Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void postCreateViewHolder(@NonNull VH viewHolder) {
        // With no lifecycle registered, or a holder that is not a LifecycleObserver, nothing
        // happens.
        if (lifecycle != null && viewHolder instanceof LifecycleObserver) {
            lifecycle.addObserver((LifecycleObserver) viewHolder);
        }
    }

    /**
     * Empty by default; subclasses override it to free what a holder keeps.
     */
    public void onViewRecycled(@NonNull VH viewHolder) {
    }

    public void onViewAttachedToWindow(@NonNull VH viewHolder) {
        // Other holder types get no callback on attach or detach.
        if (viewHolder instanceof BaseItemViewHolder) {
            ((BaseItemViewHolder<?>) viewHolder).onAttach();
        }
    }

    public void onViewDetachedFromWindow(@NonNull VH viewHolder) {
        if (viewHolder instanceof BaseItemViewHolder) {
            ((BaseItemViewHolder<?>) viewHolder).onDetach();
        }
    }
}
