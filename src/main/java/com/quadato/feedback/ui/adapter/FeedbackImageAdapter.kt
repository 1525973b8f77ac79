package com.quadato.feedback.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quadato.feedback.databinding.RecyclerModelFeedBackImageBinding

/**
 * The pictures chosen for a feedback; the delete icon takes one out of the list.
 */
class FeedbackImageAdapter(private val images: MutableList<Uri>) :
    RecyclerView.Adapter<FeedbackImageAdapter.ImageHolder>() {

    class ImageHolder(val binding: RecyclerModelFeedBackImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(RecyclerModelFeedBackImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        Glide.with(holder.itemView).load(images[position]).into(holder.binding.imageFeedBackImage)
        holder.binding.imageFeedBackImageDelete.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) {
                images.removeAt(at)
                notifyItemRemoved(at)
            }
        }
    }
}
