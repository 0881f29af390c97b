/*
 * Callbacks a pager calls with its selected position and with changes in its scroll state.
 */
package pager;

public interface PageListener {
    void onPageChanged(int position);

    void onScrollStateChanged(int state);
}
