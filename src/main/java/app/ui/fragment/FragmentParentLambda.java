/*
 * Runs one of four image-selector actions, picked by id. Id 0 resolves an owner object, 1
 * dismisses the sheet, 2 publishes the selected image path and then dismisses, and any other id
 * calls requestPermission(true).
 */
package app.ui.fragment;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import thumbnail.ThumbnailViewModel;

import app.ui.adapter2.ModelAdapter;

import kotlin.jvm.functions.Function0;

public final class FragmentParentLambda implements Function0 {
    public FragmentParentLambda(ImageSelectorFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;

    }

    @Override
    public final Object invoke() {
        int action = this.id;
        switch (action) {
            case 0: {
                // Falls back from the parent fragment to the activity and then to the fragment
                // itself, so a non-null fragment always yields a non-null result.
                ImageSelectorFragment fragment = this.fragment;
                Object self = fragment;
                Object owner = fragment.getParentFragment();
                if (owner == null) {
                    owner = fragment.getActivity();
                    if (owner == null) {
                        return self;
                    }
                }

                return owner;
            }
            case 1:
                this.fragment.dismissSafely(true, false);
                return Unit.INSTANCE;
            case 2: {
                ImageSelectorFragment fragment = this.fragment;
                MutableLiveData selectedPreset = ImagePickerModelsKt.getSelectedImage(fragment);
                ModelAdapter adapter = fragment.getImageSelectorAdapter();
                int position = adapter.getSelectedPosition();
                String path;
                // -1 means the adapter has no selection, which publishes an empty path; position
                // 2, for example, publishes adapter.getItems().get(2) cast to String.
                if (position != -1) {
                    path = (String)adapter.getItems().get(position);
                } else {
                    path = "";
                }
                selectedPreset.setValue(path);
                fragment.dismissSafely(true, false);
                return Unit.INSTANCE;
            }
            // Covers id 3, used by the grant-permission action in EmptyStateLambda, and every
            // other unlisted id.
            default:
                this.fragment.requestPermission(true);
                return Unit.INSTANCE;
        }
    }

    public final int id;

    public final ImageSelectorFragment fragment;
}
