package unnamed;

/** What RejectedResponse, an API call's rejection, is a case of. */
public interface RejectionInfo {
}
