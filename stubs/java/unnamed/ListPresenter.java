package unnamed;

// Stand-in: a renamed list presenter: its item binder.
public final class ListPresenter {
    public final ItemBinder binder;

    public ListPresenter(ItemBinder binder) {
        this.binder = binder;
    }
}
