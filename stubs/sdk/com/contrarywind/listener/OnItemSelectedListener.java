// Stand-in for the wheel picker library (no package registry serves it), written from its callers:
// told the index of the item a wheel settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
