/*
 * Lists rows of the "bookmark" table as pairs of buttons, one opening the article and one deleting
 * the row. Each button's view id is its row index into the parallel arrays bookmarkIDs and
 * bookmarkTitles. These arrays are filled in onCreate and read by the two shared listeners.
 * Opening passes the title and id to Rezult as "testTitle" and "testId".
 */
package com.valrinix.javaandroid.bookmark;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valrinix.javaandroid.R;
import com.valrinix.javaandroid.db.Bookmark;
import com.valrinix.javaandroid.show_lessons.Rezult;

public class Bookmarks extends AppCompatActivity {

	Bookmark mDbHelper = new Bookmark(Bookmarks.this);
	LinearLayout llt;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_zakladka);

		llt = (LinearLayout) findViewById(R.id.container);

		LinearLayout.LayoutParams lButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// Задаем лисенер
	    openArticle = new View.OnClickListener() {
		public void onClick(View v) {
			// v.getId() is the row index set by setId, so the second pair of buttons, id 1, opens
			// bookmarkTitles[1] and bookmarkIDs[1].
			getButton(bookmarkTitles [v.getId()],bookmarkIDs [v.getId()]);

			}
		};

		final Toast toast = Toast.makeText(this, "Статья была удалена из закладки", Toast.LENGTH_LONG);
		//Удаление статьи из избранного
		deleteArticle = new View.OnClickListener() {
					public void onClick(View v) {
						// gets the previously created database

						SQLiteDatabase db = mDbHelper.getWritableDatabase();

						String selection = "ID = ?";

						// Deletes where column ID equals the value read from column 1 of that row.
						String[] selectionArgs = { String.valueOf(bookmarkIDs [v.getId()]) };

						db.delete("bookmark",selection,selectionArgs);
						toast.show();

					}
				};

		Cursor c = mDbHelper.getWritableDatabase().query("bookmark", null, null, null, null, null, null);
		// Both arrays are sized to the row count before the loop, so index i stays in range.
		bookmarkIDs = new int[c.getCount()];
		bookmarkTitles = new String[c.getCount()];
		if (c.moveToFirst()) {
			int i = 0;
			do {
				// Column 1 holds the id as text; parseInt throws if it is not a whole number.
				bookmarkIDs [i] = Integer.parseInt(c.getString(1));
				bookmarkTitles [i] = c.getString(2);

				Button btn = new Button(this);
				btn.setLayoutParams(lButtonParams);
				btn.setId(i);
				btn.setOnClickListener(openArticle);
				btn.setText(c.getString(2));
				llt.addView(btn);


				//УДАЛИТЬ СТАТЬЮ ИЗ ИЗБРАННОГО
				Button btnDelete = new Button(this);
				btnDelete.setLayoutParams(lButtonParams);
				// The delete button shares id i with its open button, so both map back to the same
				// row.
				btnDelete.setId(i);
				btnDelete.setOnClickListener(deleteArticle);
				btnDelete.setText("Удалить :" + c.getString(2));

				llt.addView(btnDelete);
				i++;
			} while (c.moveToNext());
		}
		// The cursor is closed once the arrays hold everything the listeners need.
		c.close();

	}
	 View.OnClickListener deleteArticle;
	int[] bookmarkIDs;
	String[] bookmarkTitles;
	View.OnClickListener openArticle;
	private void getButton(String title,int id) {


		//Переход на activity
		Intent i = new Intent(this, Rezult.class);
		i.putExtra("testTitle", title);
		i.putExtra("testId", id);

		startActivity(i);
		// Zero animation resources make the switch to Rezult happen with no transition.
		overridePendingTransition(0, 0);

	}


}
