/*
 * Empty marker interface for models carried by ViewState.Loaded and rendered by factories.
 */
package norbevel.novi.compose_arch_module

interface ViewFactoryModel {
}
