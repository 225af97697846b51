/*
 * Shows a lesson page in a WebView and runs a multiple-choice quiz on it, with bookmark and edit
 * actions in the menu. onCreate reads the lesson title and id from the intent and loads the HTML.
 * showLoto then fetches the quiz rows whose pages column matches the title and fills the question
 * and four answer buttons from row number test. onClick compares the tapped label with the stored
 * correct answer: pobeda advances test and reloads, while porahehie only reports the mistake.
 * openTest and openEmil swap the WebView for the quiz or feedback panel, each tracked by a 0/1
 * flag.
 */
package com.valrinix.javaandroid.show_lessons;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrinix.javaandroid.EditorActivity;
import com.valrinix.javaandroid.R;
import com.valrinix.javaandroid.action_db.DatabaseHelper;
import com.valrinix.javaandroid.db.Bookmark;

import java.io.IOException;
import java.util.Random;

public class Rezult extends AppCompatActivity implements View.OnClickListener {
    Menu menu;
    /**
     * Index of the quiz row shown; a right answer advances it, and showLoto wraps it to 0 after the
     * last row.
     */
    int test = 0;
    /**
     * Bookmark store, read in onCreateOptionsMenu and written in onOptionsItemSelected through the
     * bookmark table keyed by the lesson id.
     */
    Bookmark mDbHelper = new Bookmark(this);
    Cursor cursor = null;
    Button varOne;
    Button varTwo;
    Button varThree;
    Button varTho;
    Button btnActTwo;
    Button btnEmail;
    TextView showTextView;
    TextView numberOFresponses;

    LinearLayout linearTest;
    WebView lessonWebView;

    private View mContentView;
    private View mLoadingView;
    private int mShortAnimationDuration;
    /**
     * Correct answer for the current question, taken from column 2 of the quiz row and compared
     * against the button labels.
     */
    private String rezultVp;

    private String title;
    private int id;
    private String textHTML;
    // Эта переменная нужна, чтоб понять на каком шаге находится пользователь
    // ( для теста он закрыт или открыт )
    private int activityLinearLayoutTest;
    /**
     * 0 while the feedback panel is hidden and the WebView is shown, 1 while the panel is open;
     * openEmil flips it.
     */
    private int activityLinearLayoutEmail;
    private int progress;
    // инстанс класса - чтоб получить чистый текст
    Read read = new Read();
    LinearLayout linearEmail;
    Button send;
    TextView progressWeb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_rezult);

        // init views
        mContentView = findViewById(R.id.content);
        mLoadingView = findViewById(R.id.loading_spinner);
        // Initially hide the content view.
        mContentView.setVisibility(View.GONE);

        // Retrieve and cache the system's default "medium" animation time.
        mShortAnimationDuration = getResources().getInteger(
                android.R.integer.config_mediumAnimTime);

        // Fades the content in and the spinner out after a 1.5 second delay, so the page loads
        // behind the spinner.
        crossfade();

        varOne = (Button) findViewById(R.id.varOne);
        varTho = (Button) findViewById(R.id.varTho);
        varThree = (Button) findViewById(R.id.varThree);
        varTwo = (Button) findViewById(R.id.varTwo);
        btnActTwo = (Button) findViewById(R.id.openVopros);
        btnEmail = (Button) findViewById(R.id.btnOpenEmail);
        send = (Button) findViewById(R.id.button1);
        varOne.setOnClickListener(this);
        varTho.setOnClickListener(this);
        varTwo.setOnClickListener(this);
        varThree.setOnClickListener(this);
        showTextView = (TextView) findViewById(R.id.showtextView);
        numberOFresponses = (TextView) findViewById(R.id.numberOFresponses);



        // The launching intent must carry testTitle and testId; title is needed before showLoto
        // runs, because it selects the quiz rows.
        Bundle myBundle = getIntent().getExtras();
        title = myBundle.getString("testTitle");
        id = myBundle.getInt("testId");

        rezultShow(title,id);

        showLoto();
    }

    private void rezultShow(String titleShow, int resId){

        progressWeb = (TextView) findViewById(R.id.ProgressWeb);
        // Показывает заголовок страницы
        TextView textTitle = (TextView) findViewById(R.id.title);
        // устанавливаем заголовок в TextView
        textTitle.setText(titleShow);

        // получаем html текст
        textHTML = read.getStringFromRawFile(this,resId);

        WebView webView = (WebView) findViewById(R.id.testt);
        webView.getSettings().setJavaScriptEnabled(true);

        // загружаем в WebView
        webView.loadDataWithBaseURL(null, textHTML, "text/html", "utf-8", null);

    }

    // проверка знаний (тест)
    public void openTest(View v){
        // Each call reloads the current question through showLoto, so the answer buttons are
        // shuffled again whenever the panel is toggled.
        linearTest = (LinearLayout) findViewById(R.id.linearHelp);
        lessonWebView = (WebView) findViewById(R.id.testt);
        // показать тест
        showLoto();

        if(activityLinearLayoutTest==0) {
            linearTest.setVisibility(View.VISIBLE);
            lessonWebView.setVisibility(View.GONE);
            btnActTwo.setText("Закрыть тест");
            activityLinearLayoutTest=1;
        }
        else {
            linearTest.setVisibility(View.GONE);
            lessonWebView.setVisibility(View.VISIBLE);
            btnActTwo.setText("Пройти тесты еще раз...");
            activityLinearLayoutTest=0;
        }
    }
    @Override
    public void onClick(View v) {

        // Every answer button follows the same rule: a label equal to rezultVp counts as correct
        // and moves to the next question, and anything else shows the error without advancing.
        switch (v.getId()) {
            case R.id.varOne:

                if (rezultVp.equals(varOne.getText()))
                    pobeda();
                else
                    porahehie();

                break;
            case R.id.varTho:

                if (rezultVp.equals(varTho.getText()))
                    pobeda();
                else
                    porahehie();
                break;

            case R.id.varThree:

                if (rezultVp.equals(varThree.getText()))
                    pobeda();
                else
                    porahehie();
                break;

            case R.id.varTwo:

                if (rezultVp.equals(varTwo.getText()))
                    pobeda();
                else
                    porahehie();
                break;

        }
    }
    public void showLoto(){
        DatabaseHelper myDbHelper = new DatabaseHelper(this,"QuizOne",2);
        // Local counter for the label, one-based; it hides the progress field of the same name.
        int progress = test+1 ;
        try
        {
            myDbHelper.createDataBase();
        }
        catch (IOException ioe)
        {
            // A failed database copy or creation is turned into an unchecked Error, which stops
            // the activity instead of showing an empty quiz.
            throw new Error("Unable to create database");
        }

        try
        {
            myDbHelper.openDataBase();
        }
        catch(SQLException sqle)
        {
            throw sqle;
        }
        cursor= myDbHelper.setQuery("quiz",null,"pages = ?",new String[] {title},null,null,null);

        // Wraps back to the first question after the last one: with 10 rows, a right answer on row
        // 9 makes test 10, which resets test to 0 and the label to "Вопрос 1 из 10". With no rows,
        // test stays 0, the label reads "1 из 0" and moveToPosition fails below.
        if(test==cursor.getCount()) {
            test = 0;
            progress=1;
        }
        //Вопросов: 1 из 10
       numberOFresponses.setText("Вопрос "+progress+" из "+cursor.getCount()+"");
        // Columns are used by position: 2 is the correct answer, 3 the question text, and 4 to 7
        // the four options.
        if(cursor.moveToPosition(test)) {
            rezultVp = cursor.getString(2);

            showTextView.setText(cursor.getString(3));

            // Функция рандома, берет view кнопок и рандомно создает варианты ответа
            // тоесть рандомим сами варианты!!!
            switch (getRandomInteger(4)){

                case 0:
                    varOne.setText(cursor.getString(5));
                    varTwo.setText(cursor.getString(7));
                    varThree.setText(cursor.getString(4));
                    varTho.setText(cursor.getString(6));

                    break;
                case 1:
                    varOne.setText(cursor.getString(7));
                    varTwo.setText(cursor.getString(6));
                    varThree.setText(cursor.getString(4));
                    varTho.setText(cursor.getString(5));
                    break;
                case 2:
                    varOne.setText(cursor.getString(4));
                    varTwo.setText(cursor.getString(5));
                    varThree.setText(cursor.getString(6));
                    varTho.setText(cursor.getString(7));
                    break;
                case 3:
                    varOne.setText(cursor.getString(6));
                    varTwo.setText(cursor.getString(5));
                    varThree.setText(cursor.getString(7));
                    varTho.setText(cursor.getString(4));
                    break;
            }
        }else {
            // No row at this index, for example when the lesson has no quiz, so the button that
            // opens the test is hidden.
            btnActTwo.setVisibility(View.GONE);
        }
        // The cursor and helper are closed on every call, because each showLoto opens them afresh.
        cursor.close();
        myDbHelper.close();

    }
    private void porahehie(){
        TextView rezultShow = (TextView) findViewById(R.id.RezultTrue);
        rezultShow.setVisibility(View.VISIBLE);
        rezultShow.setText("Вы ответии не верно!");
        rezultShow.setPadding(20,20,20,20);
        rezultShow.setTextColor(Color.RED);
        Animation anim = AnimationUtils.loadAnimation(this,R.anim.left_to_right);
        rezultShow.startAnimation(anim);
        // Resetting the flag to 0 makes the next tap on the test button open the quiz panel again
        // rather than close it, so the same question can be retried.
        btnActTwo.setText("Вернуться к тесту...");
        activityLinearLayoutTest=0;

    }
    private void pobeda(){
        TextView rezultShow = (TextView) findViewById(R.id.RezultTrue);
        rezultShow.setVisibility(View.VISIBLE);
        rezultShow.setText("Вы ответии верно!");
        rezultShow.setPadding(20,20,20,20);
        rezultShow.setTextColor(Color.GREEN);
        Animation anim = AnimationUtils.loadAnimation(this,R.anim.left_to_right);
        rezultShow.startAnimation(anim);
        // Moves to the next row; showLoto wraps it to 0 after the last question.
        test++;
        showLoto();
    }

    private int getRandomInteger(int maximum) {
        Random r = new Random();
        int minimum = 0;
        // Returns a value from 0 to maximum − 1; maximum must be positive, or nextInt throws.
        return r.nextInt(maximum - minimum) + minimum;
    }
    private void testOne(){

        String one = "hellow world";
        String two = "Qel1ow Qorld";

        SpannableString ss = new SpannableString(two);

        // Colors each character of two red where it differs from one at the same index, and green
        // where the two match, so h against Q is red. The loop runs over two's length, so one must
        // be at least as long.
        for(int i=0; i < two.length(); i++){
            if(one.charAt(i)!= two.charAt(i)){
                ss.setSpan(new ForegroundColorSpan(Color.RED), i, i+1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                ss.setSpan(new ForegroundColorSpan(Color.GREEN), i, i+1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

    }
    // Открытие textedit для написание email...
    public void openEmil(View v){

        sendEmail();
        linearEmail = (LinearLayout) findViewById(R.id.linearEmail);
        lessonWebView = (WebView) findViewById(R.id.testt);

        // Same toggle pattern as openTest: 0 shows the feedback panel and hides the WebView, and 1
        // restores the lesson.
        if(activityLinearLayoutEmail==0) {
            linearEmail.setVisibility(View.VISIBLE);
            lessonWebView.setVisibility(View.GONE);
            btnEmail.setText("Свернуть");
            activityLinearLayoutEmail=1;
        }
        else {
            linearEmail.setVisibility(View.GONE);
            lessonWebView.setVisibility(View.VISIBLE);
            btnEmail.setText("Обратная связь");
            activityLinearLayoutEmail=0;
        }
    }

    private void sendEmail() {
    }
    private void crossfade() {

        // Set the content view to 0% opacity but visible, so that it is visible
        // (but fully transparent) during the animation.
        mContentView.setAlpha(0f);
        mContentView.setVisibility(View.VISIBLE);

        // Animate the content view to 100% opacity, and clear any animation
        // listener set on the view.
        mContentView.animate().setStartDelay(1500)
                .alpha(1f)
                .setDuration(mShortAnimationDuration)
                .setListener(null);

        // Animate the loading view to 0% opacity. After the animation ends,
        // set its visibility to GONE as an optimization step (it won't
        // participate in layout passes, etc.)

        mLoadingView.animate().setStartDelay(1500)
                .alpha(0f)
                .setDuration(mShortAnimationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mLoadingView.setVisibility(View.GONE);
                    }
                });
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        this.menu = menu;
        // The first menu item is the bookmark toggle, titled according to whether a bookmark row
        // with this lesson id already exists; onOptionsItemSelected relies on it being item 0.
        SQLiteDatabase db= mDbHelper.getWritableDatabase();// база данных
        Cursor c = db.query("bookmark", null, "ID = ?",new String[] {String.valueOf(id)}, null, null, null);
        if (c.moveToFirst()){
            menu.add("Удалить статью из закладки");
        }
        else {
            menu.add("Добавить статью в закладки");
        }
        c.close();
        menu.add("Редактировать статью");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        Log.d("LOG", String.valueOf(item.getItemId()) +item.getTitle());

        // Menu items are matched by title. After an insert or delete, item 0 is renamed to a
        // confirmation text that matches neither branch, so later taps on it do nothing until the
        // menu is built again.
        if(item.getTitle()=="Добавить статью в закладки" ){

            // сохранить в закладки в меню
            SQLiteDatabase db = mDbHelper.getWritableDatabase();

            // сохраняем значения в БД
            ContentValues values = new ContentValues();
            values.put("ID", id);
            values.put("NAME",title);

            db.insert("bookmark", null, values);

            menu.getItem(0).setTitle("Cтатья была добавлена в закладки");
        }
        // удалить статью из закладки
        else if (item.getTitle()=="Удалить статью из закладки"){
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            String selection = "ID = ?";
            String[] selectionArgs = { String.valueOf(id) };
            db.delete("bookmark", selection, selectionArgs);

            menu.getItem(0).setTitle("Вы уже удалили статью");
        }
        else if (item.getTitle()=="Редактировать статью"){
            Intent i = new Intent(this, EditorActivity.class);

            // передаем наименование пункта.
            i.putExtra("titlePages", title);
            // The editor receives the lesson title and the raw HTML loaded in rezultShow.
            i.putExtra("txtPages", textHTML);
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }
}
