package com.chad.library;

/**
 * The mapper the data-binding compiler generates for BaseRecyclerViewAdapterHelper, which has no
 * bound layouts of its own, like the runtime's base adapters.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
