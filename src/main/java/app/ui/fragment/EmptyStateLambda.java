/*
 * Fills the empty state of the image selector list, with the branch chosen by id. Id 0 shows a
 * permission-denied placeholder with a grant action and replaces the images model's item list with
 * an empty one. Any other id shows only the no-data text, clears the action and asks the images
 * model to refresh. Both branches return Unit.
 */
package app.ui.fragment;

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.StringKt;
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BsdfImagesSelectorBinding;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView;

import app.res.StringResources;

import kotlin.Unit;

import app.visualizer4.ListRefresher;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class EmptyStateLambda implements Function0 {
   public final int id;

   public final BsdfImagesSelectorBinding binding;

   public final ImageSelectorFragment fragment;

   public EmptyStateLambda(BsdfImagesSelectorBinding binding, ImageSelectorFragment fragment, int id) {
       this.id = id;
       this.binding = binding;
       this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int action = this.id;
      switch (action) {
         case 0: {
            BsdfImagesSelectorBinding binding = this.binding;
            MyCustomRecyclerView recyclerView = binding.rvImagesSelector;
            int noData = StringResources.no_data;
            ImageSelectorFragment fragment = this.fragment;
            // The message is built as HTML markup: the no-data text, a line break, then the
            // storage-permission text inside a small tag, all passed through StringKt.toHtml.
            recyclerView.setPlaceHolderText(StringKt.toHtml(fragment.getString(noData) + "<br><small>" + fragment.getString(StringResources.storage_permission_denied) + "</small>"));
            // The button's lambda uses id 3, which reaches the default branch of
            // FragmentParentLambda and calls requestPermission(true).
            binding.rvImagesSelector.setPlaceHolderAction(fragment.getString(StringResources.grant_permission), new FragmentParentLambda(fragment, 3));
            ((ListRefresher) ImagePickerModelsKt.getImagesModel(fragment)).getItemsLiveData().setValue(new ArrayList());
            return Unit.INSTANCE;
         }
         default: {
            BsdfImagesSelectorBinding binding = this.binding;
            MyCustomRecyclerView recyclerView = binding.rvImagesSelector;
            int noData = StringResources.no_data;
            ImageSelectorFragment fragment = this.fragment;
            recyclerView.setPlaceHolderText(fragment.getString(noData));
            // An empty label with a null callback removes any grant action the permission branch
            // set earlier.
            binding.rvImagesSelector.setPlaceHolderAction("", null);
            ((ListRefresher) ImagePickerModelsKt.getImagesModel(fragment)).refresh();
            return Unit.INSTANCE;
         }
      }
   }
}
