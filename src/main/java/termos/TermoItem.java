package termos;

/**
 * One technical term of the Termos_* screens: its title and its detail text.
 */
public class TermoItem {

    private String title;
    private String detail;

    public TermoItem(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
