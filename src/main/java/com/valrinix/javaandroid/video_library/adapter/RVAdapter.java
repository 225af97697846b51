/*
 * Shows a list of Person records, each with a title and a description, as cards in a RecyclerView.
 * Tapping a card's title opens a popup menu anchored to that row's option view. The delete item
 * removes the row from the list the adapter shares with its caller and redraws all rows. The cadre
 * item passes the tapped title's view id, which binding sets to the row position, to the
 * listener's seekToNote.
 */
package com.valrinix.javaandroid.video_library.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valrinix.javaandroid.R;

import java.util.List;

public class RVAdapter extends RecyclerView.Adapter<RVAdapter.PersonViewHolder> {
    private Context mContext;
    /**
     * Holds the view id of the most recently tapped title, which is that row's position; all rows
     * write to this one field, so the cadre item reads whatever the latest click stored.
     */
    private int ids;
    private MyInterface listener;

    public static class Person {
        private final String title;
        private final String descriptions;
        private final int Ids;

        public Person(String title, String descriptions,int Ids) {
            this.title = title;
            this.descriptions = descriptions;
            this.Ids = Ids;
        }
    }



    /**
     * The list is kept by reference, so rows the adapter removes also disappear from the caller's
     * list.
     */
    public RVAdapter(MyInterface listener, List<Person> persons, Context context){
        this.persons = persons;
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while letting RecyclerView attach it itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item, viewGroup, false);
        PersonViewHolder pvh = new PersonViewHolder(v);

        return pvh;
    }

    @Override
    public void onBindViewHolder(final PersonViewHolder personViewHolder, final int position) {

        personViewHolder.personTitle.setText(persons.get(position).title);
        personViewHolder.personText.setText(persons.get(position).descriptions);
        // Encodes the row position in the view id so the click handler can recover it, e.g. the
        // row at position 3 gets id 3 and the cadre item calls seekToNote(3).
        personViewHolder.personTitle.setId(position);


        personViewHolder.personTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("LOG", "Был нажат " + v.getId());
                ids = v.getId();
                //Creating the instance of PopupMenu
                PopupMenu popup = new PopupMenu(mContext, personViewHolder.txtOptionDigit);


                //Inflating the Popup using xml file
                    popup.inflate(R.menu.game_menu);

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()){
                            case R.id.delete:
                                // Uses the position captured when this row was bound;
                                // notifyDataSetChanged then rebinds every row, so remaining titles
                                // get ids matching their new positions.
                                persons.remove(position);
                                notifyDataSetChanged();
                                Toast.makeText(mContext,"Запись была временно удалена!", Toast.LENGTH_LONG).show();
                                break;
                            case R.id.cadre:
                                listener.seekToNote(ids);
                                break;

                        }


                        // Returning false reports the menu click as not consumed.
                        return false;
                    }

                });
                popup.show();

            }
        });

    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    /**
     * Looks up the card's views once per created holder so that binding only sets text and
     * listeners.
     */
    public class PersonViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView personTitle;
        TextView personText;
        TextView txtOptionDigit;

        PersonViewHolder(View itemView) {
            super(itemView);
            cv = (CardView)itemView.findViewById(R.id.cv);
            personTitle = (TextView)itemView.findViewById(R.id.person_name);
            personText = (TextView)itemView.findViewById(R.id.person_text);
            txtOptionDigit = itemView.findViewById(R.id.txtOptionDigit);

        }
    }

    List<Person> persons;

    /**
     * Implemented by the host to react to the cadre menu item with the chosen row's position.
     */
    public interface MyInterface {
        void seekToNote(int id);
    }
}
