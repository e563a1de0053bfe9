/*
 * States the footer shows; all but NO_MORE and LOAD_ERROR render as loading.
 */
package app.loadmore;

public enum LoadState {

    NORMAL,

    LOADING,

    NO_MORE,

    LOAD_ERROR
}
