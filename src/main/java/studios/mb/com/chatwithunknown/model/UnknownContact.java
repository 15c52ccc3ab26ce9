package studios.mb.com.chatwithunknown.model;

/**
 * One saved number, a row of the UnknownContact table: phoneNumber is its key, dataTime when it
 * was last entered.
 */
public class UnknownContact {
    private String phoneNumber;
    private String dataTime;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }
}
