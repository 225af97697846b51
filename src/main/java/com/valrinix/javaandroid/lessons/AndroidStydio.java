package com.valrinix.javaandroid.lessons;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.valrinix.javaandroid.R;
import com.valrinix.javaandroid.list.ExList;
import com.valrinix.javaandroid.list.Lists;

/**
 * Position k in the flattened pages order opens buttonIDsShow[k]. Both arrays must keep the same
 * order and the same length of 5.
 */
public class AndroidStydio extends ExList{

	/* Функция, получающая имена групп и элементов списка */
	@Override
	public void getArraysString() {
		groups = new String[]{"Установка среды разработки", "Компоненты Android Stydio"};
//Массивы с наименованием объектов ExpandableListView. Установка среды разработки
		String starting[] = {"Установка Android Stydio", "Настройка Android Stydio", };
//Массивы компонетов Android Project
		String type[] = {"Окно Project", "AndroidManifest", "Как создать папку Assets"};
		// Order follows starting, then type. "Окно Project" is position 2, which maps to
		// R.raw.windows_project.
		buttonIDsShow = new int[]
				{
				R.raw.installation_android_stydio,
				R.raw.set_up_android_studio,
				R.raw.windows_project,
				R.raw.android_manifest,
				R.raw.assets
				};

		pages = new String[][]{starting, type};
	}

	/* Методы из классов родителей, так-же переопределяем */
	@Override
	public void exGetFunctionCodeList() {
		/* Получаем наш элемент списка на странице */
	    li = (ExpandableListView) findViewById(R.id.ExList);
	    /* формируем объект Lists, отображающий ряды списка */
	    list = new Lists();
	    adapter = list.getAdapter(this, groups, pages);
	    li.setAdapter(adapter);
		// Flattens group titles into listRez in group order. This flattened position is the only
		// link to buttonIDsShow.
		for (int i = 0; i < pages.length; i++ ) {
			/*Получаем массив*/
			for (int j = 0; j < pages[i].length; j++ ) {
				/*Проваливаемся в массив*/
				listRez.add(pages[i][j]);
			}
		}
		/* Обрабатываем щелчки клавиш */
	    li.setOnChildClickListener(new ExpandableListView.OnChildClickListener(){

	    	@Override
	    	public boolean onChildClick(ExpandableListView parent, View v,
	    				int groupPosition, int childPosition,
	    				long id) {
	    			/* метод list.getGroupChildText получает наименование выбранного элемента */
	    			rezult = list.getGroupChildText(groupPosition, childPosition);
					int i = 0;
					// The scan does not stop at the first match, so a title that appears twice
					// calls getButton once per occurrence. With an empty listRez, get(0) throws.
					do {
						if (rezult.equals(listRez.get(i))) {
							try{
								getButton(rezult, buttonIDsShow[i]);
							} catch (Exception e) {
								Log.d("Открыта страница по ид", "Исключение" + i);
								getButton(rezult, buttonIDsShow[i-1]);

							}
						}
						i++;
					} while (i < listRez.size());
	    			return false;
	    		}
	    	});
	}
}
