package com.ixrerex.commons

/**
 * Names the entry under which a model is kept by the data manager.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PersistWith(val value: String)
