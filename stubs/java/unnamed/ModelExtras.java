package unnamed;

// Stand-in for AndroidX CreationExtras as some screen code types it.
public class ModelExtras {
}
