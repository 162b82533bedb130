/*
 * Makes the app's own layout mapper the only child of the merged mapper that DataBindingUtil
 * loads.
 */
package androidx.databinding;

/**
 * Written by the data-binding compiler in a normal build: the mapper DataBindingUtil loads, which
 * hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dornelin.voteapp.DataBinderMapperImpl());
    }
}
