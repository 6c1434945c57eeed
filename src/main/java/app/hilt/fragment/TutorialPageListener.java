/*
 * Click listener holding an EqualizerTutorialFragment and an action code; onClick pages the
 * ViewPager in the fragment's DialogTutorialChangeEqualizerBinding or closes the sheet.
 */
package app.hilt.fragment;

import android.view.View;

import app.ui.base.BindingBottomSheetFragment;

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogTutorialChangeEqualizerBinding;

public final class TutorialPageListener implements View.OnClickListener {
   public final int action;
   public final EqualizerTutorialFragment fragment;

   public TutorialPageListener(EqualizerTutorialFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   // 0 closes, 1 shows the next page, 2 the previous one; anything else closes.
   @Override
   public final void onClick(View view) {

         switch (this.action) {
            case 0:
               this.fragment.dismiss();
               break;
            case 1:
               // The binding is read through the BindingBottomSheetFragment type and cast to the
               // equalizer tutorial binding; on page 2 this requests page 3 with a smooth scroll.
               BindingBottomSheetFragment forwardFragment = this.fragment;
               ((DialogTutorialChangeEqualizerBinding) forwardFragment.getBinding()).viewPager.setCurrentItem(((DialogTutorialChangeEqualizerBinding) forwardFragment.getBinding()).viewPager.getCurrentItem() + 1, true);
               break;
            case 2:
               BindingBottomSheetFragment backFragment = this.fragment;
               ((DialogTutorialChangeEqualizerBinding) backFragment.getBinding()).viewPager.setCurrentItem(((DialogTutorialChangeEqualizerBinding) backFragment.getBinding()).viewPager.getCurrentItem() - 1, true);
               break;
           default:
            this.fragment.dismiss();
         }

   }
}
