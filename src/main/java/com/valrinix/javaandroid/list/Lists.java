/*
 * Builds a SimpleExpandableListAdapter from a group array and a two-level child array, and keeps
 * it so the text of a clicked row can be looked up later. getAdapter must run first, since it
 * rebuilds childData, groupData and the adapter that the text getters read.
 */
package com.valrinix.javaandroid.list;

import android.content.Context;
import android.widget.SimpleExpandableListAdapter;

import com.valrinix.javaandroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// загрузка списков
public class Lists {
    SimpleExpandableListAdapter adapter;
    Map<String, String> m;
    ArrayList<Map<String, String>> groupData;
    ArrayList<Map<String, String>> childDataItem;
    ArrayList<ArrayList<Map<String, String>>> childData;

    /**
     * Group i of groupName is shown above row i of pages, so both arrays are expected to have the
     * same length and order.
     */
    public SimpleExpandableListAdapter getAdapter(Context context, String[] groupName, String[][] pages) {
        String groupFrom[] = {"groupName"};
        int groupTo[] = {android.R.id.text1};
        String childFrom[] = {"phoneName"};
        int childTo[] = {R.id.text22};

        // Reset on each call so that a second getAdapter does not append to the children of the
        // first.
        childData = new ArrayList<ArrayList<Map<String, String>>>();

        // данные для дочерних элементов
        for (int i = 0; i < pages.length; i++) {
            pole(pages[i]);
        }

        // данные для родительских элементов
        groupName(groupName);

        adapter = new SimpleExpandableListAdapter(context,
                groupData, android.R.layout.simple_expandable_list_item_1,
                groupFrom, groupTo, childData, R.layout.list,
                childFrom, childTo);

        return adapter;
    }

    /**
     * Each group entry is a HashMap built in groupName, so the cast holds and the key matches.
     */
    String getGroupText(int groupPos) {
        return ((Map<String, String>) (adapter.getGroup(groupPos))).get(
                "groupName");
    }

    String getChildText(int groupPos, int childPos) {
        return ((Map<String, String>) (adapter.getChild(groupPos, childPos)))
                .get("phoneName");
    }

    public String getGroupChildText(int group, int childPos) {
        return getChildText(group, childPos);

    }

    // заполняем данными группу родителей
    public void groupName(String[] groupName) {
        groupData = new ArrayList<Map<String, String>>();
        for (String group : groupName) {
            m = new HashMap<String, String>();
            m.put("groupName", group);
            groupData.add(m);
        }
    }

    // заполняем дочерние элементы с набором знаний
    public boolean pole(String[] children) {
        childDataItem = new ArrayList<Map<String, String>>();
        for (String child : children) {
            m = new HashMap<String, String>();
            m.put("phoneName", child);
            childDataItem.add(m);
        }
        // Appends this group's list, so the order of pole calls decides which group the children
        // belong to.
        return childData.add(childDataItem);
    }

}
