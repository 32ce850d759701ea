/*
 * Empty marker interface bounding the pipelines type that BaseViewFactory holds.
 */
package norbevel.novi.compose_arch_module

interface PipelinesConformer {
}
