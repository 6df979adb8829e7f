/*
 * One checked-change listener shared by four screens, where kind decides how target is cast and
 * what the toggle changes. Kind 0 records whether the member has a face photo. Kind 2 enables or
 * disables three address fields. Kind 3 mutes or unmutes video playback. Any other kind, 1
 * included, selects or clears the whole list of time slots.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.cyrarel.blackstonemanagement.UpdateInfoActivity;
import com.cyrarel.blackstonemanagement.VideoViewActivity;
import com.cyrarel.blackstonemanagement.booking.NewBooking.TimeSlotSelectionActivity;
import com.cyrarel.blackstonemanagement.poolpass.AddPoolMemberActivity;

import booking.ui.TimeSlot;

public final class CompoundButtonListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    /**
     * Must be an instance of the type that kind expects, or the cast in onCheckedChanged throws
     * ClassCastException.
     */
    public final Object target;

    public CompoundButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0: {
                AddPoolMemberActivity memberActivity = (AddPoolMemberActivity) target;
                memberActivity.hasFace = isChecked;
                break;
            }
            case 2: {
                UpdateInfoActivity.ContactInfoFragment fragment = (UpdateInfoActivity.ContactInfoFragment) target;
                // The unit, city and zip fields can be edited only while the box is checked.
                fragment.unitEdit.setEnabled(isChecked);
                fragment.cityEdit.setEnabled(isChecked);
                fragment.zipEdit.setEnabled(isChecked);
                break;
            }
            case 3: {
                VideoViewActivity videoActivity = (VideoViewActivity) target;
                if (isChecked) {
                    // Both channels go to full volume when checked and to silence when unchecked.
                    videoActivity.mediaPlayer.setVolume(1f, 1f);
                } else {
                    videoActivity.mediaPlayer.setVolume(0f, 0f);
                }
                break;
            }
            default: {
                TimeSlotSelectionActivity slotActivity = (TimeSlotSelectionActivity) target;
                // When the box is checked and slots exist, the range runs from the first slot's
                // startTime to the last slot's endTime; for example, slots 9:00–10:00 and
                // 10:00–11:00 give 9:00–11:00. Unchecking, or an empty list, clears both ends and
                // the adapter's range.
                if (isChecked && !slotActivity.slots.isEmpty()) {
                    slotActivity.selectedStartTime = ((TimeSlot) slotActivity.slots.get(0)).startTime;
                    slotActivity.selectedEndTime = ((TimeSlot) slotActivity.slots.get(slotActivity.slots.size() - 1)).endTime;
                    slotActivity.slotAdapter.setSelectedRange(slotActivity.selectedStartTime, slotActivity.selectedEndTime);
                } else {
                    slotActivity.selectedStartTime = null;
                    slotActivity.selectedEndTime = null;
                    slotActivity.slotAdapter.setSelectedRange(null, null);
                }
                // The label is refreshed on both paths, so it always shows the current selection.
                slotActivity.updateSelectionLabel();
                break;
            }
        }
    }
}
