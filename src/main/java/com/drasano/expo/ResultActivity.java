/*
 * Shows a decoded scan result as a list of rows and turns a tap on a row into an action: a call,
 * an SMS, an email, a web or map view, or a new contact. onCreate reads the raw text, its type and
 * its display text from the intent extras. It then has EncodingResult build the rows, may record
 * the scan through DB_History, and finally has OnClickResult attach the tap handler.
 * EncodingResult also fills the _name, _tel, _mail and similar fields that the tap handler and
 * addContact read later, so it must run before any tap. For ADDRESSBOOK results each row keeps the
 * index of the piece of raw text it came from, and the tap handler splits the text again the same
 * way to find that piece.
 */
package com.drasano.expo;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.drasano.expo.lite.R;
import com.drasano.expo.util.DB_History;

import java.util.ArrayList;
import java.util.HashMap;

public class ResultActivity extends MasterActivity {

	/**
	 * Filled by EncodingResult as it parses. For TEL, T-TEL and EMAIL the first value goes to _tel
	 * or _mail and each later one to _tel2 or _mail2, so a third number replaces the second. _sub
	 * and _body are set only for EMAIL_ADDRESS results, where _mail is set too; the other fields
	 * are set only for ADDRESSBOOK.
	 */
	String _name, _mail, _mail2, _tel, _tel2, _address, _sub, _body;
	ListView list;
	Button btn01, btn02;
	/**
	 * dialogName holds the dialog most recently shown. The button listeners read it when clicked,
	 * not when created, so they dismiss the dialog that is built right after them.
	 */
	AlertDialog dialogNumber, dialogName;
	DB_History db;
	/**
	 * Given the row titles in EncodingResult; ORG and TITLE rows also overwrite id_name.
	 */
	String id_name, id_tel, id_mail, id_url, id_address, id_remark, id_note, id_facebook;
	/**
	 * RESULT is the raw text that the ADDRESSBOOK, EMAIL_ADDRESS and SMS paths split. TYPE picks
	 * the branch in both EncodingResult and the tap handler. DISPLAY_RESULT is the text shown and
	 * acted on for the single-row types.
	 */
	private String RESULT;
	private String TYPE;
	private String DISPLAY_RESULT;
	boolean saveHistory;


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		list = findViewById(R.id.ListView01);
		DB_History db = new DB_History(this);

		aq.id(R.id.tv_header).text(" ");

		// Keys are result, getType, getResult and history; a TYPE that matches none of the tested
		// strings falls to the OTHER row.
		Bundle res = getIntent().getExtras();
		RESULT = res.getString("result");
		TYPE = res.getString("getType");
		DISPLAY_RESULT = res.getString("getResult");
		saveHistory = res.getBoolean("history");
		
		// With no result there is nothing to show or store, so history is turned off and the
		// activity is asked to close. finish() does not return from onCreate: the lines below
		// still run, and the list is left with no adapter.
		if(RESULT!=null)
			EncodingResult();	
		else
		{
			saveHistory = false;
			finish();
		}
			
		// Stores the raw text, type and display text through the local db made above.
		if(saveHistory)
			db.insertData(RESULT, TYPE, DISPLAY_RESULT);
		
		// Attached last, after the fields it reads have been filled.
		OnClickResult();	
	}
	/**
	 * Splits RESULT into pieces and makes one map per row with icon, title and info keys, then
	 * binds the rows to the list.
	 */
	public void EncodingResult() {
		String[] temp, str, str2;
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> map;
		// MECARD-style text is cut at ';' and vCard text at line breaks: "MECARD:N:Ann;TEL:555;;"
		// gives ["MECARD:N:Ann", "TEL:555"], because split drops the trailing empty strings.
		temp = RESULT.split(";");
		if (RESULT.startsWith("BEGIN:VCARD"))
			temp = RESULT.split("\n");

		if (TYPE.equals("ADDRESSBOOK")) {

			// One map per piece, but a row is added only when a known key is found in it; the
			// row keeps the index of its piece for OnClickResult.
			for (int j = 0; j < temp.length; j++) {
				map = new HashMap<String, Object>();
				map.put("piece", j);
				// Each key takes the token right after it, so a value is cut at its first ':'.
				// "MECARD:N:Ann" gives ["MECARD", "N", "Ann"], with N at index 1 and its value at
				// index 2; an empty value stays, as "" ("TEL:" gives ["TEL", ""]).
				str = temp[j].split(":", -1);
				for (int i = 0; i < str.length; i++) {
					if (str[i].equals("N")) {
						map.put("icon", R.drawable.icon_01);
						// Only N writes _name, the name addContact saves.
						map.put("title", id_name = "NAME:");
						map.put("info", _name = str[i + 1]);
						listItem.add(map);
					} else if (str[i].equals("ORG")) {
						map.put("icon", R.drawable.icon_05);
						map.put("title", id_name = "Company:");
						map.put("info", str[i + 1]);
						listItem.add(map);
					} else if (str[i].equals("TITLE")) {
						map.put("icon", R.drawable.icon_06);
						map.put("title", id_name = "Title:");
						map.put("info", str[i + 1]);
						listItem.add(map);
					} else if (str[i].equals("T-TEL")) {
						map.put("icon", R.drawable.icon_02);
						map.put("title", id_tel = "TEL:");
						if(_tel==null)
						map.put("info", _tel = str[i + 1]);
						else
						map.put("info", _tel2 = str[i + 1]);
						listItem.add(map);
					} else if (str[i].equals("TEL")) {
						map.put("icon", R.drawable.icon_02);
						map.put("title", id_tel = "TEL:");
						if(_tel==null)
						map.put("info", _tel = str[i + 1]);
						else
						map.put("info", _tel2 = str[i + 1]);
						listItem.add(map);
					} else if (str[i].equals("EMAIL")) {
						map.put("icon", R.drawable.icon_03);
						map.put("title", id_mail = "EMAIL:");
						if(_mail==null)
						map.put("info", _mail = str[i + 1]);
						else
						map.put("info", _mail2 = str[i + 1]);
						listItem.add(map);
					} else if (str[i].equals("URL")) {
						map.put("icon", R.drawable.icon_04);
						map.put("title", id_url = "WEBSITE URL:");
						if (str[i + 1].equals("http")){
							map.put("info", str[i + 2].replace("//", "http://"));
						}
						else if (str[i + 1].equals("https")){
							map.put("info", str[i + 2].replace("//", "https://"));
						}
						else
							map.put("info", str[i + 1]);						
						listItem.add(map);
					} else if (str[i].equals("ADR")) {
						map.put("icon", R.drawable.icon_05);
						map.put("title", id_address = "ADDRESS:");
						map.put("info", _address = str[i + 1]);
						listItem.add(map);
					} else if (str[i].equals("NOTE")) {
						map.put("icon", R.drawable.icon_06);
						map.put("title", id_note = "NOTE:");
						map.put("info", str[i + 1]);
						listItem.add(map);
					}
				}
			}

		} else if (TYPE.equals("EMAIL_ADDRESS")) {
			for (int j = 0; j < temp.length; j++) {
				map = new HashMap<String, Object>();
				str2 = temp[j].split(":", -1);
				for (int i = 0; i < str2.length; i++) {

					if (str2[i].equals("mailto")) {
						map.put("icon", R.drawable.icon_03);
						map.put("title", "EMAIL:");
						map.put("info", _mail = str2[i + 1]);
					}
					if (str2[i].equals("TO")) {
						map.put("icon", R.drawable.icon_03);
						map.put("title", "EMAIL:");
						map.put("info", _mail = str2[i + 1]);
					}

					if (str2[i].equals("SUB")) {
						map.put("icon", R.drawable.icon_06);
						map.put("title", "SUBJECT:");
						map.put("info", _sub = str2[i + 1]);
					}

					if (str2[i].equals("BODY")) {
						map.put("icon", R.drawable.icon_06);
						map.put("title", "BODY:");
						map.put("info", _body = str2[i + 1]);
					}
				}
				listItem.add(map);
			}

		} else if (TYPE.equals("PRODUCT")) {
			// Single-value types show DISPLAY_RESULT as one row, so only position 0 exists for them.
			map = new HashMap<String, Object>();
			map.put("icon", R.drawable.icon_06);
			map.put("title", "BAR CODE:");
			map.put("info", DISPLAY_RESULT);
			listItem.add(map);
		} else if (TYPE.equals("URI")) {
			map = new HashMap<String, Object>();
			map.put("icon", R.drawable.icon_04);
			map.put("title", "WEBSITE URL:");
			map.put("info", DISPLAY_RESULT);
			listItem.add(map);
		} else if (TYPE.equals("TEXT")) {
			map = new HashMap<String, Object>();
			map.put("icon", R.drawable.icon_06);
			map.put("title", "TEXT:");
			map.put("info", DISPLAY_RESULT);
			listItem.add(map);

		} else if (TYPE.equals("GEO")) {
			map = new HashMap<String, Object>();
			map.put("icon", R.drawable.icon_05);
			map.put("title", "ADDRESS:");
			map.put("info", DISPLAY_RESULT);
			listItem.add(map);
		} else if (TYPE.equals("TEL")) {
			map = new HashMap<String, Object>();
			map.put("icon", R.drawable.icon_02);
			map.put("title", "TEL:");
			map.put("info", DISPLAY_RESULT);
			listItem.add(map);

		} else if (TYPE.equals("T-TEL")) {
			map = new HashMap<String, Object>();
			map.put("icon", R.drawable.icon_02);
			map.put("title", "TEL:");
			map.put("info", DISPLAY_RESULT);
			listItem.add(map);

		} else if (TYPE.equals("SMS")) {
			map = new HashMap<String, Object>();
			map.put("icon", R.drawable.icon_02);
			map.put("title", "SMS:");
			map.put("info", DISPLAY_RESULT);
			listItem.add(map);

		} else if (TYPE.equals("WIFI")) {
			map = new HashMap<String, Object>();
			map.put("icon", R.drawable.icon_04);
			map.put("title", "WIFI:");
			map.put("info", DISPLAY_RESULT);
			listItem.add(map);
		} else if (TYPE.equals("ISBN")) {
			map = new HashMap<String, Object>();
			map.put("icon", R.drawable.icon_06);
			map.put("title", "BAR CODE:");
			map.put("info", DISPLAY_RESULT);
			listItem.add(map);
		} else {
			map = new HashMap<String, Object>();
			map.put("icon", R.drawable.icon_06);
			map.put("title", "OTHER:");
			map.put("info", DISPLAY_RESULT);
			listItem.add(map);
		}

		// The three keys map in order onto the image view and the two text views of lv_result, so
		// every map uses the same keys, and icon holds a drawable resource id.
		SimpleAdapter listItemAdapter = new SimpleAdapter(this, listItem,
				R.layout.lv_result, new String[] { "icon", "title", "info" },
				new int[] { R.id.ItemImage, R.id.ItemTitle, R.id.info });
		list.setAdapter(listItemAdapter);

	}

	/**
	 * Sets one listener for the whole list. Each tap builds new intents and inflates fresh dialog
	 * layouts, so no view already placed in an earlier dialog is handed to a new one.
	 */
	public void OnClickResult() {
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				String str[];
				// intent_url is the VIEW intent for links and maps, and it also carries the smsto:
				// data behind the SMS buttons.
				Intent intent_tel = new Intent(Intent.ACTION_CALL);
				Intent intent_email = new Intent(Intent.ACTION_SENDTO);
				Intent intent_url = new Intent(Intent.ACTION_VIEW);
				LayoutInflater inflater = getLayoutInflater();
				View dialogbox = inflater.inflate(R.layout.dialogbox, null);
				View dialog_errorurl = inflater.inflate(R.layout.dialogcomingsoon, null);

				if (TYPE.equals("ADDRESSBOOK")) {

					// Repeats the split from EncodingResult so piece index j can be compared with
					// the piece that made the tapped row: a piece that makes no row (the BEGIN and
					// VERSION lines, an unknown field) leaves rows and pieces apart.
					position = (Integer) ((HashMap<?, ?>) parent.getItemAtPosition(position)).get("piece");
					// The same split as in EncodingResult, so the indices agree. For
					// "BEGIN:VCARD\nN:Ann\nTEL:555\nEND:VCARD", rows 0 and 1 hold pieces 1 and 2.
					str = RESULT.split(";");
					if (RESULT.startsWith("BEGIN:VCARD")) {
						str = RESULT.split("\n");
					}

					for (int j = 0; j < str.length; j++) {
						String str2[] = str[j].split(":", -1);
						for (int i = 0; i < str2.length; i++) {

							if (str2[i].equals("N")) { // NAME
								// Only the piece of the tapped row acts; the others are skipped.
								if (position == j) {
									// Yes saves the contact from the fields EncodingResult stored,
									// not from this piece alone.
									btn01 = dialogbox
											.findViewById(R.id.btn_01);
									btn01.setText("Yes");
									btn01.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											addContact();
											dialogName.dismiss();
										}
									});

									btn02 = dialogbox
											.findViewById(R.id.btn_02);
									btn02.setText("No");
									btn02.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											dialogName.dismiss();
										}
									});

									dialogName = new AlertDialog.Builder(
											ResultActivity.this)
											.setTitle("Add to Contacts")
											.setView(dialogbox).show();
								}
							}

							else if (str2[i].equals("T-TEL")) {
								if (position == j) {
									// CALL starts ACTION_CALL on tel:, which places the call
									// rather than opening a dialer; SMS views smsto:. Both take
									// the number from this piece rather than from _tel, so a
									// second number row acts on the second number.
									intent_tel.setData(Uri.parse("tel:"
											+ str2[i + 1]));
									intent_url.setData(Uri.parse("smsto:"
											+ str2[i + 1]));
									btn01 = dialogbox
											.findViewById(R.id.btn_01);
									btn01.setText("CALL");
									btn01.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											startActivity(intent_tel);
											dialogName.dismiss();
										}
									});

									btn02 = dialogbox
											.findViewById(R.id.btn_02);
									btn02.setText("SMS");
									btn02.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											startActivity(intent_url);
											dialogName.dismiss();
										}
									});

									dialogName = new AlertDialog.Builder(
											ResultActivity.this)
											.setTitle(
													"Mobile Number:"
															+ str2[i + 1])
											.setView(dialogbox).show();

								}
							}
							// TEL
							else if (str2[i].equals("TEL")) {
								if (position == j) {
									intent_tel.setData(Uri.parse("tel:"
											+ str2[i + 1]));
									intent_url.setData(Uri.parse("smsto:"
											+ str2[i + 1]));
									btn01 = dialogbox
											.findViewById(R.id.btn_01);
									btn01.setText("CALL");
									btn01.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											startActivity(intent_tel);
											dialogName.dismiss();
										}
									});

									btn02 = dialogbox
											.findViewById(R.id.btn_02);
									btn02.setText("SMS");
									btn02.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											startActivity(intent_url);
											dialogName.dismiss();
										}
									});

									dialogName = new AlertDialog.Builder(
											ResultActivity.this)
											.setTitle(
													"Mobile Number:"
															+ str2[i + 1])
											.setView(dialogbox).show();

								}
							}
							// EMAIL
							else if (str2[i].equals("EMAIL")) {
								if (position == j) {
									// Opens a mail composer for this piece's address. _sub and
									// _body are set only for EMAIL_ADDRESS results, so both extras
									// are null here.
									intent_email.setData(Uri.parse("mailto:"
											+ str2[i + 1]));
									intent_email.putExtra(
											android.content.Intent.EXTRA_SUBJECT,
											_sub);
									intent_email.putExtra(
											android.content.Intent.EXTRA_TEXT,
											_body);
									startActivity(intent_email);
								}

							}
							// URL
							else if (str2[i].equals("URL")) {

								if (position == j) {
									try {
										if (str2[i + 1].equals("http")) {
											intent_url.setData(Uri
													.parse("http:"	+ str2[i + 2]));
											
										}
										else if (str2[i + 1].equals("https")) {
											intent_url.setData(Uri.parse("https:" + str2[i + 2]));
																					
										}
										else if (str2[i + 1].equals("market")) {
											intent_url.setData(Uri.parse("market:" + str2[i + 2]));
																					
										}
										else if (str2[i + 1].equals("facebook")) {
											intent_url.setData(Uri.parse("facebook:" + str2[i + 2]));
											
										} else {
											intent_url.setData(Uri
													.parse("http://"
															+ str2[i + 1]));
										}
										startActivity(intent_url);
									} catch (Exception e) {
										btn01 = dialog_errorurl.findViewById(R.id.btn_01);
										btn01.setText("Back!");
										btn01.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												dialogName.dismiss();
											}
										});
										dialogName = new AlertDialog.Builder(
												ResultActivity.this)
												.setTitle("Error URL").setView(dialog_errorurl).show();
									}
								}
							}
							// ADDRESS
							else if (str2[i].equals("ADR")) {
								if (position == j) {
									intent_url.setData(Uri.parse("geo:0,0?q="+ str2[i + 1])); 
									intent_url.setData(Uri.parse("http://maps.google.com"
											+ "/maps?f=d&daddr="+ str2[i + 1] ));
									intent_url.addFlags(0); 
									intent_url.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity"); 
									startActivity(intent_url);

								}
							}
						}
					}
				} else {
					// The other types have a single row. The exception is EMAIL_ADDRESS, where
					// only the first row acts, and it always uses _mail, _sub and _body whichever
					// piece filled them.
					if (position == 0) {

						if (TYPE.equals("EMAIL_ADDRESS")) {
							intent_email.setData(Uri.parse("mailto:" + _mail));
							intent_email
									.putExtra(
											android.content.Intent.EXTRA_SUBJECT,
											_sub);
							intent_email
									.putExtra(
											android.content.Intent.EXTRA_TEXT,
											_body);
							
							startActivity(intent_email);
						} else if (TYPE.equals("PRODUCT")) {

						}
						// URL
						else if (TYPE.equals("URI")) {
							try {							
								// Any exception from building or starting the view shows the Error
								// URL dialog, with the scanned text in its title.
								intent_url.setData(Uri.parse(DISPLAY_RESULT));
								startActivity(intent_url);
						} catch (Exception e) {
							btn01 = dialog_errorurl.findViewById(R.id.btn_01);
							btn01.setText("Back!");
							btn01.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialogName.dismiss();
								}
							});
							dialogName = new AlertDialog.Builder(ResultActivity.this)
							.setTitle("Error URL: "+DISPLAY_RESULT).setView(dialog_errorurl).show();
						}
						}
						else if (TYPE.equals("TEXT")) {

						} else if (TYPE.equals("GEO")) {

							// Same maps routing as the ADR row, using the whole display text as
							// the destination.
							intent_url.setData(Uri.parse("geo:0,0?q="+ DISPLAY_RESULT)); 
							intent_url.setData(Uri.parse("http://maps.google.com"
									+ "/maps?f=d&daddr="+ DISPLAY_RESULT));
							intent_url.addFlags(0);
							intent_url.setClassName("com.google.android.apps.maps",
									"com.google.android.maps.MapsActivity");
							startActivity(intent_url);

						}// TEL
						else if (TYPE.equals("TEL")) {
							// Same CALL/SMS dialog as the address-book number rows, using the
							// display text as the number.
							intent_tel.setData(Uri.parse("tel:" + DISPLAY_RESULT));
							intent_url.setData(Uri.parse("smsto:" + DISPLAY_RESULT));
							btn01 = dialogbox.findViewById(R.id.btn_01);
							btn01.setText("CALL");
							btn01.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									startActivity(intent_tel);
									dialogName.dismiss();
								}
							});

							btn02 = dialogbox.findViewById(R.id.btn_02);
							btn02.setText("SMS");
							btn02.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									startActivity(intent_url);
									dialogName.dismiss();
								}
							});

							dialogName = new AlertDialog.Builder(ResultActivity.this)
									.setTitle("Mobile Number:" + DISPLAY_RESULT).setView(dialogbox).show();

						} // T-TEL
						else if (TYPE.equals("T-TEL")) {
							intent_tel.setData(Uri.parse("tel:" + DISPLAY_RESULT));
							intent_url.setData(Uri.parse("smsto:" + DISPLAY_RESULT));
							btn01 = dialogbox.findViewById(R.id.btn_01);
							btn01.setText("CALL");
							btn01.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									startActivity(intent_tel);
									dialogName.dismiss();
								}
							});

							btn02 = dialogbox.findViewById(R.id.btn_02);
							btn02.setText("SMS");
							btn02.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									startActivity(intent_url);
									dialogName.dismiss();
								}
							});

							dialogName = new AlertDialog.Builder(ResultActivity.this)
									.setTitle("Mobile Number:" + DISPLAY_RESULT).setView(dialogbox).show();

						}
						// SMS
						else if (TYPE.equals("SMS")) {

							String str2[];
							// Expects "smsto:number:body" in either case. "smsto:555:hi" gives
							// ["smsto", "555", "hi"], with the number at i+1 and the body, if any, at i+2.
							str2 = RESULT.split(";");
							for (int j = 0; j < str2.length; j++) {

								// Unlike the other splits, this one has no -1 limit, so trailing
								// empty tokens are dropped: "smsto:555:" gives ["smsto", "555"],
								// and no body extra is added.
								String str3[] = str2[j].split(":");
								for (int i = 0; i < str3.length; i++) {
									if (str3[i].equalsIgnoreCase("smsto")) {
										intent_url.setData(Uri
												.parse("smsto:"	+ str3[i + 1]));
										if (i + 2 < str3.length)
										intent_url
												.putExtra(
														"sms_body",
														str3[i + 2]);
									}
								}
							}
							startActivity(intent_url);

						}
						else if (TYPE.equals("WIFI")) {

						}
						else if (TYPE.equals("ISBN")) {

						}
					}
				}

			}
		});
	}

	/**
	 * Inserts an empty raw contact and reads its id from the returned URI with parseId. It then
	 * inserts six data rows linked to that id: a given name, two mobile numbers, a work and a home
	 * email, and a home postal address. Each insert is made whether or not its field was set.
	 * _name goes whole into GIVEN_NAME, so "N:Doe,Ann" is stored as the given name "Doe,Ann".
	 */
	public void addContact() {
		ContentValues values = new ContentValues();

		Uri rawContactUri = getBaseContext().getContentResolver().insert(
				RawContacts.CONTENT_URI, values);
		long rawContactId = ContentUris.parseId(rawContactUri);

		// The same ContentValues is reused, so clearing it keeps the previous row's columns out of
		// the next insert.
		values.clear();
		values.put(Data.RAW_CONTACT_ID, rawContactId);
		values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
		values.put(StructuredName.GIVEN_NAME, _name);
		getBaseContext().getContentResolver().insert(
				ContactsContract.Data.CONTENT_URI, values);

		values.clear();
		values.put(Data.RAW_CONTACT_ID, rawContactId);
		values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
		values.put(Phone.NUMBER, _tel);
		values.put(Phone.TYPE, Phone.TYPE_MOBILE);
		getBaseContext().getContentResolver().insert(
				ContactsContract.Data.CONTENT_URI, values);
		
		values.clear();
		values.put(Data.RAW_CONTACT_ID, rawContactId);
		values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
		values.put(Phone.NUMBER, _tel2);
		values.put(Phone.TYPE, Phone.TYPE_MOBILE);
		getBaseContext().getContentResolver().insert(
				ContactsContract.Data.CONTENT_URI, values);

		values.clear();
		values.put(Data.RAW_CONTACT_ID, rawContactId);
		values.put(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE);
		values.put(Email.ADDRESS, _mail);
		values.put(Email.TYPE, Email.TYPE_WORK);
		getBaseContext().getContentResolver().insert(
				ContactsContract.Data.CONTENT_URI, values);
					
		values.clear();
		values.put(Data.RAW_CONTACT_ID, rawContactId);
		values.put(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE);
		values.put(Email.ADDRESS, _mail2);
		values.put(Email.TYPE, Email.TYPE_HOME);
		getBaseContext().getContentResolver().insert(
				ContactsContract.Data.CONTENT_URI, values);

		values.clear();
		values.put(Data.RAW_CONTACT_ID, rawContactId);
		values.put(Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE);
		values.put(StructuredPostal.FORMATTED_ADDRESS, _address);
		values.put(StructuredPostal.TYPE, StructuredPostal.TYPE_HOME);
		getBaseContext().getContentResolver().insert(
				ContactsContract.Data.CONTENT_URI, values);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.activity_result;
	}
}
