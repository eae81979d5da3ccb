/*
 * Plain mutable record for one eval row. It holds a nullable key and user id, three primitive long
 * values that can never be null and default to 0, and two strings. EvalDao reads and writes it
 * field by field.
 */
package com.ixbetia.eagle.data.dao;

/**
 * Entity mapped to table evals.
 */
public class Eval {

    private Long _id;
    /**
     * Primitive long, so an unset value is 0 rather than null. EvalDao binds it unconditionally to
     * a NOT NULL column, as it does eval_id and generated_id.
     */
    private long client_created;
    private long eval_id;
    private String eval_reports_data;
    private Long user_id;
    private long generated_id;
    private String version;

    public Eval() {
    }

    /**
     * Sets only the key; the long fields stay 0 and the rest stay null.
     */
    public Eval(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order matches the column order 0 to 6 read by EvalDao.readEntity.
     */
    public Eval(Long _id, long client_created, long eval_id, String eval_reports_data, Long user_id, long generated_id, String version) {
        this._id = _id;
        this.client_created = client_created;
        this.eval_id = eval_id;
        this.eval_reports_data = eval_reports_data;
        this.user_id = user_id;
        this.generated_id = generated_id;
        this.version = version;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long getClient_created() {
        return client_created;
    }

    public void setClient_created(long client_created) {
        this.client_created = client_created;
    }

    public long getEval_id() {
        return eval_id;
    }

    public void setEval_id(long eval_id) {
        this.eval_id = eval_id;
    }

    public String getEval_reports_data() {
        return eval_reports_data;
    }

    public void setEval_reports_data(String eval_reports_data) {
        this.eval_reports_data = eval_reports_data;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public long getGenerated_id() {
        return generated_id;
    }

    public void setGenerated_id(long generated_id) {
        this.generated_id = generated_id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
