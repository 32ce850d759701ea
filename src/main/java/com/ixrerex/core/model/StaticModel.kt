package com.ixrerex.core.model

/** Marks a model that the [com.ixrerex.core.persistence.DataManager] holds, one instance per class. */
interface StaticModel
