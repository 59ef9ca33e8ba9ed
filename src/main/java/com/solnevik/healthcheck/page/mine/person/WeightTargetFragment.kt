/*
 * Edits the current weight and the weight target held in the activity-scoped PersonalViewModel.
 * Each row opens WeightPickerPop seeded with the stored value. On selection it writes the result
 * back into the view model and refreshes that row's text from it.
 */
package com.solnevik.healthcheck.page.mine.person

import androidx.core.os.bundleOf
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.baselib.base.BaseVBFragment
import com.solnevik.healthcheck.databinding.FragmentWeightTargetBinding
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.page.mine.pop.WeightPickerPop
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.utils.ViewModelUtils

class WeightTargetFragment() : BaseVBFragment<FragmentWeightTargetBinding>() {

    // Kept in the arguments, which the system hands back to the fragment it re-creates.
    constructor(pageType: Int) : this() { arguments = bundleOf("pageType" to pageType) }
    val pageType get() = requireArguments().getInt("pageType")

    private var viewModel: PersonalViewModel? = null

    override fun onViewBindingCreated(binding: FragmentWeightTargetBinding) {
        viewModel = ViewModelUtils.getViewModel(requireActivity(), PersonalViewModel::class.java)
        // The start container is hidden for defaultSource. Otherwise it stays visible, and tapping
        // it calls notifyExit.
        if (pageType == PersonalProfileActivity.defaultSource) {
            binding.llStartContainer.setGone()
        } else {
            binding.llStartContainer.setVisible()
        }
        // weight is used directly as text and parsed with toFloat, so it is held as a string. A
        // null target shows as "--".
        binding.tvBeforeWeight.text = viewModel?.weight
        binding.tvTargetWeight.text = (viewModel?.weightTarget ?: "--").toString()

        binding.llBeforeContainer.setDebouncedClickListener {
            // Nothing opens while weight is null.
            val weight = viewModel?.weight?.toFloat() ?: return@setDebouncedClickListener
            PopupUtils.showPopupSimple(WeightPickerPop(requireContext(), weight) {
                // The picker result is stored unchanged for weight, while the target below
                // converts it with toFloat.
                viewModel?.weight = it
                binding.tvBeforeWeight.text = viewModel?.weight
            })
        }

        binding.llTargetContainer.setDebouncedClickListener {
            // With no target set, the picker starts at 57f.
            val weight = viewModel?.weightTarget ?: 57f
            PopupUtils.showPopupSimple(WeightPickerPop(requireContext(), weight) {
                viewModel?.weightTarget = it.toFloat()
                binding.tvTargetWeight.text = (viewModel?.weightTarget ?: "--").toString()
            })
        }

        binding.llStartContainer.setDebouncedClickListener {
            viewModel?.notifyExit()
        }
    }

}
