/*
 * Shows SettingsBannerCard items as tinted banner cards in a RecyclerView. Each bind copies the
 * icon, title, description and colours from the card. It then attaches a BannerCardClickListener,
 * which sends the card back through onBannerClick.
 */
package com.zoho.invoice.modules.settings.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import databinding.SettingsBannerBinding
import com.zoho.invoice.base.BaseActivity
import com.zoho.zsm.R

class SettingsBannerAdapter(private val context: BaseActivity,
                            private val cards: ArrayList<SettingsBannerCard>,
                            val onBannerClick: (SettingsBannerCard) -> Unit)
   : RecyclerView.Adapter<SettingsBannerAdapter.BannerViewHolder>() {

   inner class BannerViewHolder(val binding: SettingsBannerBinding) : RecyclerView.ViewHolder(binding.root)

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
      /**
       * The view is inflated without attaching it to the parent, because RecyclerView adds the
       * item view itself.
       */
      val view = LayoutInflater.from(context).inflate(R.layout.settings_banner_layout, parent, false)
      val binding = SettingsBannerBinding.bind(view)
      return BannerViewHolder(binding)
   }

   override fun getItemCount(): Int = cards.size

   override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
      val card = cards[position]

      with(holder.binding) {
         ivBannerIcon.setImageResource(card.icon)
         tvBannerTitle.apply {
            text = card.title
            setTextColor(ContextCompat.getColor(context, card.titleTextColor))
         }
         tvBannerDescription.text = card.description

         cvSettingsBanner.apply {
            // mutate() gives this view its own drawable instance, so tinting it does not recolour
            // other cards that load the same resource.
            background = ContextCompat.getDrawable(context, R.drawable.settings_footer_card)?.mutate()?.apply {
               setTint(ContextCompat.getColor(context, card.backgroundColour))
            }
            // The stroke uses the same colour as the tinted fill, so the border matches the card
            // background.
            strokeColor = ContextCompat.getColor(context, card.backgroundColour)
         }


      }

      // The listener is set on every bind, which replaces whatever listener a recycled holder had
      // for its previous card.
      holder.binding.root.setOnClickListener(BannerCardClickListener(this, card))
   }
}
