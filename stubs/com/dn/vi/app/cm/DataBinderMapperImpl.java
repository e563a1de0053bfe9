package com.dn.vi.app.cm;

import androidx.databinding.DataBinderMapper;

/**
 * Stand-in for the data-binding mapper of a module this code does not hold: it binds no layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
