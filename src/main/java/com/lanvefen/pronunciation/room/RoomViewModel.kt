/*
 * Exposes Room-backed word, saved-word and URL data to the UI as LiveData lookups and as
 * StateFlows that coroutines fill on the IO dispatcher. Each load or write starts its own
 * coroutine in viewModelScope. Loaders read a DAO and push the result into a private
 * MutableStateFlow behind a read-only public property. Bulk inserts clear the table and then
 * insert in the same coroutine, so the table is replaced rather than appended to. The init block
 * gets the database and starts the first loads of hasItem, the full word list and the saved list.
 */
package com.lanvefen.pronunciation.room

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RoomViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Assigned in init, which comes after the flow properties, so the loaders launched there find
     * their flows already created.
     */
    private val db: RoomSingleton

    fun getWordLive(itemText: String): LiveData<Word> {
        return db.itemDao().getWordLive(itemText)
    }

    /**
     * Saved Items
     **/
    fun getSavedItemLive(itemText: String): LiveData<SavedWord> {
        return db.savedDao().getItemSavedLive(itemText)
    }

    /**
     * Urls
     */
    fun getUrlItemLive(itemText: String): LiveData<Url> {
        return db.urlDao().getUrlLive(itemText)
    }
    /**
     * Not launched in a coroutine, so the DAO query runs on the caller's thread.
     */
    fun getUrl(itemText: String): Url? {
        return db.urlDao().getUrl(itemText)
    }

    /**
     * Searched Items
     */
    private val _searchedItems = MutableStateFlow<List<Word>>(emptyList())
    var searchedItems: StateFlow<List<Word>> = _searchedItems
    /**
     * A blank or whitespace-only argument loads every item. Any other text becomes a LIKE prefix
     * pattern without trimming, so "ab" searches "ab%" and " ab" searches " ab%".
     */
    fun loadSearchedItems(startsWith: String) {
        effect {
            // if text empty, load all items
            if (startsWith.trim().isEmpty()) {
                // load all items
                val data = db.itemDao().allItems()
                _searchedItems.value = data
                Log.d("zx-load", "Items loaded " + data.size)
            } else {
                // searched items
                val data = db.itemDao().searchItem("$startsWith%")
                // A null result leaves the previous search list in place.
                if (data != null) {
                    _searchedItems.value = data
                    Log.d("zx-load", "Items loaded " + data.size)
                }
            }
        }
    }

    /**
     * Saved Items
     * Load user added items
     */
    private val _savedItems = MutableStateFlow<List<Word>>(emptyList())
    var savedItems: StateFlow<List<Word>> = _savedItems
    fun loadSavedItems() {
        effect {
            val data = db.savedDao().savedItems()
            if (data != null) {
                // Each saved word becomes a Word built from only its w and m values.
                _savedItems.value = data.map { Word(w = it.w, m = it.m) }
            }
        }
    }

    /**
     * Clear Items
     */
    fun clearItems() {
        viewModelScope.launch (Dispatchers.IO) {
            db.itemDao().clear()
            Log.d("zx-clear", "-- Items clear")
        }
    }

    /**
     * Replace all items
     * @param list list of all words
     */
    fun insertAllItems(list: List<Word>) {
        viewModelScope.launch (Dispatchers.IO) {
            // Clearing first in the same coroutine makes the insert a full replacement.
            // loadHasItem then starts its own coroutine to read the new contents.
            db.itemDao().clear()
            // insert data
            db.itemDao().insertAllItems(list)
            loadHasItem()
            Log.d("zx-insert", "-- Items inserted : " + list.size)
        }
    }

    /**
     * Clear Urls
     */
    fun clearUrls() {
        viewModelScope.launch (Dispatchers.IO) {
            db.urlDao().clear()
            Log.d("zx-clear", "-- Urls clear")
        }
    }

    /**
     * Insert all urls
     */
    fun insertAllUrls(list: List<Url>) {
        viewModelScope.launch (Dispatchers.IO) {
            db.urlDao().clear()
            // insert
            db.urlDao().insertAllItems(list)
            Log.d("zx-UrlInsert", "-- urls inserted : " + list.size)
        }
    }

    /**
     * Delete a saved item
     */
    fun deleteSavedItem(itemText: String) {
        viewModelScope.launch (Dispatchers.IO) {
            db.savedDao().deleteSavedItem(itemText)
            // Runs after the delete has finished in this coroutine, so the reloaded list no longer
            // holds the item.
            loadSavedItems()
        }
    }

    /**
     * Update a saved item
     */
    fun updateSavedItem(savedItem: SavedWord) {
        viewModelScope.launch (Dispatchers.IO) {
            // Nothing reloads savedItems here, so the flow keeps its old value until
            // loadSavedItems is called.
            db.savedDao().update(savedItem)
        }
    }

    /**
     * Insert a saved item
     */
    fun insertSavedItem(savedItem: SavedWord) {
        viewModelScope.launch (Dispatchers.IO) {
            // As with update, savedItems is not refreshed by this insert.
            db.savedDao().insert(savedItem)
        }
    }

    /**
     * Items counter
     */
    private val _itemsCounter = MutableStateFlow<Int>(0)
    val itemsCounter: StateFlow<Int> = _itemsCounter
    fun loadItemsCounter() {
        effect {
            _itemsCounter.value = db.itemDao().countItems()
            Log.d("zx-counter","-- Items counter : "+itemsCounter.value)
        }
    }

    /**
     * load has item
     */
    private val _hasItem = MutableStateFlow<Boolean>(false)
    val hasItem: StateFlow<Boolean> = _hasItem
    fun loadHasItem() {
        effect {
            // Only ever sets true, so once an item has been seen the flag stays true for this view
            // model, even after clearItems.
            if (db.itemDao().getFirstItem() != null) {
                _hasItem.value = true
            }
            Log.d("zx-hasItem","-- Has item : "+_hasItem.value)
        }
    }

    // runs after all state flows above are initialized
    init {
        // get instance
        db = RoomSingleton.getInstance(application)
        // Each of these loads runs in its own coroutine, so they may finish in any order.
        loadHasItem()
        //load searched items
        loadSearchedItems("")
        //load user added Word
        loadSavedItems()
    }

    // runs the block on the IO dispatcher in the view model scope
    private fun effect (block: suspend () -> Unit) {
        // The block runs on an IO thread, and setting a MutableStateFlow value from there is
        // allowed because that property is thread-safe.
        viewModelScope.launch (Dispatchers.IO) {
            block()
        }
    }


}
