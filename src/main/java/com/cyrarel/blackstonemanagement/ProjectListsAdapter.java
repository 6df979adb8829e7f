package com.cyrarel.blackstonemanagement;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Shows project names and tracks the selection both by index and by project id.
 */
public class ProjectListsAdapter extends ArrayAdapter<ProjectList> {
    private List<ProjectList> projectItems;
    private int selectedPosition =-1;
    private String selectedProjectId =  "";
    /**
     * projectItems is the same list given to super, so setData's clear and addAll also change the
     * rows ArrayAdapter shows.
     */
    public ProjectListsAdapter(Context context, int resource, List<ProjectList> projectItems) {
        super(context, resource, projectItems);
        this.projectItems = projectItems;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectList item = getItem(position);
        View view = convertView;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.property_list_item, parent, false);
        }

        TextView propName = view.findViewById(R.id.e_prop_list_item_txt);

        if (item != null) {
            propName.setText(item.getProjectName());

            // Both branches set a color because a recycled view still carries the previous row's
            // background.
            if(position ==selectedPosition){
                // Highlight the selected item
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.listSelected));
            }else{
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        return view;
    }

    // Method to set the selected project ID and refresh the list
    public void setSelectedProjectId(String selectedProjectId) {
        this.selectedProjectId = selectedProjectId;
        // Becomes -1 when no project has this id, which clears the highlight.
        selectedPosition = getPositionById(selectedProjectId);
        notifyDataSetChanged();
    }

    // Method to update the data set
    public void setData(List<ProjectList> newData) {
        // selectedPosition is re-resolved from selectedProjectId against the new data.
        projectItems.clear();
        projectItems.addAll(newData);
        selectedPosition = getPositionById(selectedProjectId);
        notifyDataSetChanged();
    }

    // Method to set the selected position and refresh the list
    public void setSelectedPosition(int position) {
        // position must be within the list, or get throws IndexOutOfBoundsException.
        selectedPosition = position;
        selectedProjectId = projectItems.get(position).getProjectId();
        notifyDataSetChanged();
    }


    // Method to get the currently selected item
    public ProjectList getSelectedItem() {
        if (selectedPosition >= 0 && selectedPosition < projectItems.size()) {
            return projectItems.get(selectedPosition);
        }
        return null;
    }


    // Method to get the position of an item by its ID
    private int getPositionById(String projectId) {
        for (int i = 0; i < projectItems.size(); i++) {
            if (projectItems.get(i).getProjectId().equals(projectId)) {
                return i;
            }
        }
        return -1; // Return -1 if no matching project is found
    }

    // Method to get the currently selected position
    public int getSelectedPosition() {
        return selectedPosition;
    }

    // Method to get the selected project ID
    public String getSelectedProjectId() {
        return selectedProjectId;
    }



    // Filter that performs no filtering and only refreshes the list
    @Override
    public Filter getFilter() {
        // Ignores the constraint and returns empty results. Publishing only refreshes the rows.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                return new FilterResults();
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }

}
