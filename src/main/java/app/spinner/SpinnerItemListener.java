/*
 * Contract for a spinner's item source: items, count, index selection and popup listener.
 */
package app.spinner;

import java.util.List;

public interface SpinnerItemListener {
    void setPopupListener(SpinnerSelection spinnerSelection);

    int getItemCount();

    void selectIndex(int i);

    void setItems(List list);
}
