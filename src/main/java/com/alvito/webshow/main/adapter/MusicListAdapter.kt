/*
 * Binds rows for the tracks held in the shared FloatButtonUtil.instance.trackList, which both
 * getItemCount and onBindViewHolder read by position. A row is highlighted when its trackId
 * matches the dataId of the sound the XmPlayerManager currently holds. Each row shows a purchase
 * state read from the album info and the track's flags. Tapping a row starts playback at that
 * position and redraws every row so the highlight moves. Taps on the lock icon, price text or coin
 * icon go to the lockClick callback with the row position.
 */
package com.alvito.webshow.main.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvito.base.usermanager.UserManager
import com.alvito.common.ext.twoDigits
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.common.view.FloatButtonUtil
import com.alvito.webshow.R
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager
import pl.droidsonroids.gif.GifImageView

class MusicListAdapter(var context: Context, var lockClick: (Int) -> Unit) :
        RecyclerView.Adapter<MusicListAdapter.ViewHolder>() {

    /**
     * Text colours for the title and the right-hand status label; each row sets its title and
     * label colour from these.
     */
    var colorBuying = Color.parseColor("#EF8900")
    var colorFinish = Color.parseColor("#CD978E")
    var colorBuy = Color.parseColor("#60A82C")
    var colorPrice = Color.parseColor("#F44545")
    var colorPlaying = Color.parseColor("#FA8938")
    var colorNotPlay = Color.parseColor("#333333")

    /**
     * Album price multiplied by the user's scale, computed on first use and then kept for the
     * adapter's lifetime, so later changes to albumInfo or scale do not show. It is null when
     * albumInfo or its price is null.
     */
    val price: Double? by lazy {
        FloatButtonUtil.instance.albumInfo?.price?.times(UserManager.getManager().user.scale)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.web_music_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var trackItemResponse = FloatButtonUtil.instance.trackList[position]

        // A space is put in front of the title.
        var audioText = " ${trackItemResponse.title}"
        holder.music_title.text = audioText
        // The coin icon is loaded for every row, even rows where it is hidden further down.
        GlideUtils.loadPic(context, UserManager.getManager().user.beansIcon, holder.gold_icon) // 这里应该展示金币icon的

        // The null check guards the second call, which reads dataId; when nothing is loaded, the
        // row takes the not-playing style.
        if (null != XmPlayerManager.getInstance(context).getCurrSoundIgnoreKind(true)
                && XmPlayerManager.getInstance(context).getCurrSoundIgnoreKind(true).dataId == trackItemResponse.trackId
        ) {
            holder.music_title.setTextColor(colorPlaying)
            holder.gif_img.visibility = View.VISIBLE
        } else {
            holder.gif_img.visibility = View.GONE
            holder.music_title.setTextColor(colorNotPlay)
        }
        holder.itemView.setOnClickListener {
            // A track with isBought 2 only gets a notice; playback below still starts.
            if (trackItemResponse.isBought == 2) {
                ToastUtil.show(context, "正在购买声音，请稍等")
            }
            // The adapter position is passed to the player as its list index, so the player's
            // playlist must be in the same order as trackList.
            XmPlayerManager.getInstance(context).play(position)
            // Every row is rebound so the old row loses its highlight and the new one gains it.
            notifyDataSetChanged()
        }
        // The audition label shows only when the album has haveBought 1 and the track has both
        // isBought 1 and isSample 1.
        if (null != FloatButtonUtil.instance.albumInfo && FloatButtonUtil.instance.albumInfo?.haveBought == 1) {
            if (trackItemResponse.isBought == 1 && trackItemResponse.isSample==1) {
                holder.audition_tv.visibility = View.VISIBLE
            } else {
                holder.audition_tv.visibility = View.GONE
            }
        } else {
            holder.audition_tv.visibility = View.GONE
        }

        // With composedPriceType 2 all purchase views are hidden, and the method returns before
        // the lock-icon listener is attached.
        if (FloatButtonUtil.instance.albumInfo?.composedPriceType == 2) {
            holder.lock_icon.visibility = View.GONE
            holder.gold_icon.visibility = View.GONE
            holder.right_text.visibility = View.GONE
            return
        } else {
            // Clears any listener left on a recycled row; only the priced branch below sets a
            // working one.
            holder.right_text.setOnClickListener {

            }
            // Case 1 shows the price and the lock unless isFree is 1; case 2 shows the in-progress
            // label; any other value shows the bought label and icon.
            when (trackItemResponse.isBought) {
                1 -> { //购买
                    if (trackItemResponse.isFree == 1) { // 免费
                        // 隐藏锁 隐藏右侧
                        holder.lock_icon.visibility = View.GONE
                        holder.gold_icon.visibility = View.GONE
                        holder.right_text.visibility = View.GONE
                    } else { //未购买
                        holder.lock_icon.visibility = View.VISIBLE
                        holder.gold_icon.visibility = View.VISIBLE
                        holder.right_text.visibility = View.VISIBLE
                        holder.lock_icon.setImageResource(R.mipmap.web_not_buy_icon)
                        holder.right_text.text = price?.twoDigits().toString()
                        holder.right_text.setTextColor(colorPrice)
                        holder.gold_icon.setOnClickListener {
                            lockClick(position)
                        }
                        holder.right_text.setOnClickListener {
                            lockClick(position)
                        }
                    }
                }
                2 -> { // 购买中
                    holder.lock_icon.visibility = View.VISIBLE
                    holder.right_text.visibility = View.VISIBLE
                    holder.gold_icon.visibility = View.GONE
                    holder.lock_icon.setImageResource(R.mipmap.web_not_buy_icon)
                    holder.right_text.text = "购买中"
                    holder.gold_icon.visibility = View.GONE
                    holder.right_text.setTextColor(colorBuying)
                }
                else -> { // 已购买
                    holder.right_text.visibility = View.VISIBLE
                    holder.lock_icon.visibility = View.VISIBLE
                    holder.gold_icon.visibility = View.GONE
                    holder.right_text.text = "已购"
                    holder.lock_icon.setImageResource(R.mipmap.web_has_buy_icon)
                    holder.right_text.setTextColor(colorBuy)
                }
            }
        }
        holder.lock_icon.setOnClickListener {
            lockClick(position)
        }
    }

    /**
     * Counts the same shared list, so it must not change without the adapter being notified.
     */
    override fun getItemCount(): Int {
        return FloatButtonUtil.instance.trackList.size
    }

    /**
     * Child views are looked up once per inflated row and reused on each bind.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val gif_img: GifImageView = v.findViewById(R.id.gif_img)
        val audition_tv: TextView = v.findViewById(R.id.audition_tv)
        val lock_icon: ImageView = v.findViewById(R.id.lock_icon)
        val right_text: TextView = v.findViewById(R.id.right_text)
        val gold_icon: ImageView = v.findViewById(R.id.gold_icon)
        val music_title: TextView = v.findViewById(R.id.music_title)
    }
}
