/*
 * Plays one YouTube video, named by the id extra, from a position stored per title, and keeps
 * timed notes for that video. onCreate reads the title and id, asks loadTimesVideo for the start
 * time, starts the player fragment and loads the saved notes. onPause saves the title for
 * ListVideoShow's mark and stores the playback position. A note is added through the menu, which
 * shows CustomDialogFragment; the result arrives in OnDataPass, is written to the noteVideo table
 * and is appended to the list. persons and timesBD grow in step, so a note's row position selects
 * its time when seekToNote calls playersPlay.
 */
package com.valrinix.javaandroid.video_library;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.valrinix.javaandroid.R;
import com.valrinix.javaandroid.db.BdTimerVideoPlayer;
import com.valrinix.javaandroid.db.NoteBDVideoLessons;
import com.valrinix.javaandroid.db.PrivateSaveFiles;
import com.valrinix.javaandroid.video_library.adapter.RVAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlayersVideoYouTube extends AppCompatActivity implements CustomDialogFragment.OnDataPass
        , RVAdapter.MyInterface {

    private Menu menu;

    /**
     * Null until onInitializationSuccess runs on a fresh player; the other methods reach it inside
     * try blocks or behind a null check.
     */
    private YouTubePlayer YPlayer;

    private List<RVAdapter.Person> persons;

    Button showAlert;
    private RecyclerView rv;
    private String thisIDVideos;
    private int getNoteId;
    /**
     * Note times as strings, in the same order as the rows of persons; null marks the placeholder
     * row.
     */
    private List<String> timesBD = new ArrayList<>();
    private String returnTitleDialog;
    private String returnDescriptionDialog;
    private String thisTitleVideos;
    private Cursor noteCursor = null;
    private NoteBDVideoLessons mNoteDbHelper = new NoteBDVideoLessons(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.show_video);

        // The suffix that ListVideoShow adds to the last opened title is removed, so database
        // lookups and the saved title use the plain name. This must happen before loadTimesVideo,
        // which queries by thisTitleVideos.
        thisTitleVideos = getIntent().getExtras().getString("thisTitleVideo").replaceFirst("  -- было открыто","");
        thisIDVideos = getIntent().getExtras().getString("id");
        // The start position is read from the database before the player fragment is created, then
        // passed through to loadVideo once initialization succeeds.
        startPlayerVideoYouTube(getIntent().getExtras().getString("id"),loadTimesVideo());

        showRezultDialogsBD();
    }
    private void startPlayerVideoYouTube(final String setUrl,final int timeLocal)
    {
        // Инициализация загрузки видео
        YouTubePlayerSupportFragment youTubePlayerFragment =
                YouTubePlayerSupportFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(R.id.showVideo, youTubePlayerFragment).commit();
        // Initialization is asynchronous, so onCreate returns while YPlayer is still null, and it
        // stays null until the listener is called.
        youTubePlayerFragment.initialize(Config.YOUTUBE_API_KEY,
                new YouTubePlayer.OnInitializedListener() {

                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                                        YouTubePlayer youTubePlayer,
                                                        boolean wasRestored) {
                        // Only a freshly created player loads the video.
                        if (!wasRestored){
                            YPlayer = youTubePlayer;
                            YPlayer.loadVideo(setUrl,timeLocal);
                            YPlayer.play();
                        }
                    }
                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                        YouTubeInitializationResult result) {

                    }
                });

    }
    @Override
    protected void onPause() {
        super.onPause();  // Always call the superclass method first
        // The title is written first so ListVideoShow can mark this video as last opened; then the
        // position is stored for the next start.
        PrivateSaveFiles.save(this, thisTitleVideos.getBytes());
        saveTimesVideo();
    }
    // загрузка тайм-кода видео
    private int loadTimesVideo() {
        // Column 2 of the first matching noteVideoTimer row is the saved time in milliseconds,
        // returned 5000 earlier so playback restarts a little before where it stopped: a stored
        // 65000 gives 60000. With no row the result is 10, and a value that fails to parse leaves
        // 0.
        int i = 0;
        BdTimerVideoPlayer timerDbHelper = new BdTimerVideoPlayer(this);
        SQLiteDatabase db = timerDbHelper.getWritableDatabase();
        Cursor cursor = db.query("noteVideoTimer", null, "titlevideo = ?", new
                String[]{thisTitleVideos}, null, null, null);
        Log.d("loadTimesVideo()",thisTitleVideos);
        if(cursor.moveToPosition(0))
        {
            try {i = Integer.parseInt(cursor.getString(2)) - 5000;}
            catch (Exception e){Log.d("Возвращает время","Не удалось подключиться к БД");}

        } else i=10;
        cursor.close();
        timerDbHelper.close();
        return i;
    }
    // Сохранение тайм-кодв видео
    private void saveTimesVideo() {
        BdTimerVideoPlayer timerDbHelper = new BdTimerVideoPlayer(this);

        // Создаем объект данных
        ContentValues valuesTime = new ContentValues();
        SQLiteDatabase db = timerDbHelper.getWritableDatabase();
        // Looks up the row for this title. An existing row only has its time updated; otherwise a
        // new row is inserted with the title, time, duration and a recorded flag of 1.
        Cursor cursor = db.query("noteVideoTimer", null, "titlevideo = ?", new
                String[]{thisTitleVideos}, null, null, null);
        String times;
        String maxTime;
        String  maxNumber;
        // If reading the player throws, the stored position stays (100 for a new row), and the
        // duration falls back to 100.
        try {
            times = String.valueOf(YPlayer.getCurrentTimeMillis());
            maxTime = String.valueOf(YPlayer.getDurationMillis());
            maxNumber = "1";
        }
        catch (Exception e){
            times = cursor.moveToPosition(0) ? cursor.getString(2) : String.valueOf(100);
            maxTime = String.valueOf(100);
            maxNumber = "1";
        }
        try
        {

            if (cursor.moveToPosition(0)) {
                valuesTime.put("time", times);
                // The row is addressed by its column 0 value, passed as _ID; maxtime and recorded
                // keep the values from the first insert.
                db.update("noteVideoTimer",valuesTime, "_ID = ?", new String[]{cursor.getString(0)});
                Log.d("LOG", "IF привет, я строка из фрагмента: " + cursor.getString(0));
                Log.d("LOG", "привет, я строка из фрагмента: " + cursor.getString(1));
                Log.d("LOG", "привет, я строка из фрагмента: " + cursor.getString(2));
                Log.d("LOG", "привет, я строка из фрагмента: " + cursor.getString(3));
            }
            else {
                // Добавляем заголовок
                valuesTime.put("titlevideo", thisTitleVideos);
                // Загоняем значения в таблицу
                valuesTime.put("time", times);
                // Загоняем значения в таблицу
                valuesTime.put("maxtime", maxTime);
                // Загоняем значения в таблицу
                valuesTime.put("recorded", maxNumber);
                // Вставляем данные в таблицу
                db.insert("noteVideoTimer", null, valuesTime);
                db.close();
            }
        }
        catch (Exception e) {Log.d("Ютуб","Файл небыл записан");}
        cursor.close();
        timerDbHelper.close();
    }

    // Получение информации из диалогового окна и далее её сохранение в BD
    @Override
    public void OnDataPass(String titleVideoNote, String descriptionVideoNote) {
        // Called by CustomDialogFragment's positive button through the OnDataPass binding made in
        // onAttach.
        returnTitleDialog = titleVideoNote;
        returnDescriptionDialog = descriptionVideoNote;
        Log.d("Title",titleVideoNote);
        Log.d("Description",descriptionVideoNote);

        // Opens its own helper, because mNoteDbHelper was closed at the end of
        // showRezultDialogsBD.
        NoteBDVideoLessons mDbHelper = new NoteBDVideoLessons(this);
        // Open BD
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // Создаем объект данных
        ContentValues values = new ContentValues();
        // Добавляем заголовок
        values.put("TITLEVIDEO", thisTitleVideos);
        // Добавляем название заметки
        values.put("NAME", returnTitleDialog);
        // Загоняем значения в таблицу
        values.put("TEXTVIDEO", returnDescriptionDialog);
        try{
            // The note is stamped with the current playback time; when the player cannot be read,
            // 1000 is stored instead.
            values.put("TIMESVIDEO",String.valueOf(YPlayer.getCurrentTimeMillis()));
        }
        catch (Exception e){values.put("TIMESVIDEO","1000");}
        // The new note's time, for playersPlay, as showRezultDialogsBD keeps the stored ones.
        timesBD.add(values.getAsString("TIMESVIDEO"));
        // Вставляем данные в таблицу
        db.insert("noteVideo", null, values);
        db.close();
        // updateList appends the note's name and text as a new row and rebuilds the adapter, which
        // keeps persons aligned with timesBD.
        updateList();

        // The player is there only once its initialization has succeeded.
        if (YPlayer != null) YPlayer.play();
    }
    private void showRezultDialogsBD()
    {
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout layout = (LinearLayout) findViewById(R.id.note);

        // Reads the notes of this video only, selected by the TITLEVIDEO column that OnDataPass
        // fills with the plain title.
        SQLiteDatabase db = mNoteDbHelper.getWritableDatabase();
        noteCursor = db.query("noteVideo", null, "TITLEVIDEO = ?", new String[]{thisTitleVideos}, null, null, null);

        rv = (RecyclerView)findViewById(R.id.rv);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);

        persons = new ArrayList<>();

        Log.d("Чтение из бд",noteCursor.getCount() + "имя страницы " + thisTitleVideos);


        try
        {
            // Columns 2 and 3 become a Person's first two arguments, in the same order updateList
            // passes a note's name and text, and column 4 goes to timesBD. Both lists get one
            // entry per note, in cursor order.
            for (int i = 0; i <= noteCursor.getCount(); i++) {
                if (noteCursor.moveToPosition(i)) {
                    persons.add(new RVAdapter.Person(noteCursor.getString(2), noteCursor.getString(3), i));
                    timesBD.add(noteCursor.getString(4));
                }
            }
            // With no notes, a placeholder row is shown; its empty entry in timesBD keeps the
            // times of notes added later at their rows' positions.
            if(noteCursor.getCount() == 0 ) {
                persons.add(new RVAdapter.Person("Пока здесь нечего нет", "", R.mipmap.ic_launcher));
                timesBD.add(null);
            }

            initializeAdapter();
        }
        catch (Exception e){Log.d("Чтение из бд","Мы не смогли прочитать данные из бд для видеоплеера");}
        // A failed read is only logged; the cursor and the helper are closed either way.
        noteCursor.close();
        mNoteDbHelper.close();
    }
    private void updateList() {
        persons.add(new RVAdapter.Person(returnTitleDialog,returnDescriptionDialog,R.mipmap.ic_launcher));

        initializeAdapter();
    }
    // Инициализируем адаптер списка заметок
    private void initializeAdapter(){
        // Builds a new adapter over the whole persons list on each call, passing this activity as
        // its MyInterface; the activity's seekToNote forwards to playersPlay.
        RVAdapter adapter = new RVAdapter(this,persons, this);
        rv.setAdapter(adapter);
    }
    // Создаем меню
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        // The only menu item; onOptionsItemSelected checks its title to open the note dialog.
        menu.add("Опубликовать пометку к видео");
        return true;
    }
    // Обработчик нажатий меню активити
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d("LOG", String.valueOf(item.getItemId()) + item.getTitle());

        if(item.getTitle() == "Опубликовать пометку к видео") {

            CustomDialogFragment dialog = new CustomDialogFragment();
            // The player is paused while the dialog is open. OnDataPass resumes it after a note is
            // saved, while Cancel does not resume it.
            dialog.show(getSupportFragmentManager(), "custom");
            try{YPlayer.pause();}
            catch (Exception e){}
        }
        return super.onOptionsItemSelected(item);
    }
    // Переход к тайм-коду выбранной заметки
    public void playersPlay(int idArrays) {
        // If the time at this index is missing or unparsable, the previous entry is used. For
        // example, index 3 with three stored times falls back to index 2. Without a usable time
        // there either, the player stays where it is.
        try {
            Log.d("LOG", " Массив activity " +  timesBD.get(idArrays));
            YPlayer.seekToMillis(Integer.parseInt(timesBD.get(idArrays)));
        }
        catch (Exception e) {
            try {
                Log.d("LOG", " Массив activity " +  timesBD.get(idArrays-1));
                YPlayer.seekToMillis(Integer.parseInt(timesBD.get(idArrays-1)));
            }
            catch (Exception e2) {Log.d("LOG", " Массив activity: нет времени для " + idArrays);}
        }
    }

    @Override
    public void seekToNote(int id) {
        // The id is used directly as an index into timesBD, which follows the order of persons.
        playersPlay(id);
    }
}
