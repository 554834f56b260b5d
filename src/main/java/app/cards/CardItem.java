/*
 * Holds five strings set once in the constructor and read only through getters, so an item never
 * changes after it is built.
 */
package app.cards;

/**
 * One flashcard of the deck, as parsed by CardsActivity and shown by CardStackAdapter.
 */
public class CardItem {

    private String id;
    private String category;
    private String front;
    private String back;
    private String source;

    /**
     * Takes the values in field order, id first and source last; nothing is checked, so a null
     * passes straight through to its getter.
     */
    public CardItem(String id, String category, String front, String back, String source) {
        this.id = id;
        this.category = category;
        this.front = front;
        this.back = back;
        this.source = source;
    }

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getFront() {
        return front;
    }

    public String getBack() {
        return back;
    }

    public String getSource() {
        return source;
    }
}
