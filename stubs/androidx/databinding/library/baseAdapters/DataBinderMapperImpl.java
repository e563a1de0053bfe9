package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/**
 * Stand-in for androidx data binding's base adapters mapper: it binds no layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
