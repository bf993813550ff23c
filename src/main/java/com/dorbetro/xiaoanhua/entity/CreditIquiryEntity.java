/*
 * Models a nested result record as plain mutable Java objects, built only from fields, getters and
 * setters with no logic. The top object holds code and msg strings and one list object. That list
 * object groups an update_date string, eight single sub-objects and two ArrayLists, fund_infos and
 * mobile_infos, whose elements nest further. Every nested type is a non-static inner class, so
 * each instance is tied to an instance of the type that declares it. Every type implements
 * Serializable, and each read returns whatever the last set stored, or the field's default.
 */
package com.dorbetro.xiaoanhua.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The only type here that can be created without an enclosing object, so code building the tree
 * starts with new CreditIquiryEntity() and creates the rest with qualified expressions such as
 * entity.new list(). No class in the file declares a serialVersionUID, so Java serialization
 * computes one from each class's shape. Adding, removing or retyping a member changes that value,
 * and forms serialized earlier then fail to read back.
 */
public class CreditIquiryEntity  implements Serializable {

  /**
   * Null until setCode runs. The class attaches no check or meaning to its content.
   */
  private  String code;

  /**
   * Stored exactly as given, null or empty included. getMsg never substitutes a fallback.
   */
  private  String msg;

  /**
   * The field and its type share the name list. Java keeps type names and variable names apart, so
   * the type resolves to the inner class declared below, and the field is not a java.util
   * collection. It stays null until setList receives an instance.
   */
  private  list  list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the held object itself, so changes made through the result show up in this entity.
     */
    public CreditIquiryEntity.list getList() {
        return list;
    }

    /**
     * Accepts a list created against any CreditIquiryEntity, not only this one. The inner object
     * keeps its hidden link to whichever outer instance created it, so serializing this entity
     * also writes that other instance.
     */
    public void setList(CreditIquiryEntity.list list) {
        this.list = list;
    }

    /**
     * Being a non-static inner class, each instance holds a reference to the CreditIquiryEntity
     * that created it, and each type nested inside needs a list (or deeper) instance to be built,
     * for example L.new person_info() for a list L. Its fields and those of all nested types have
     * package access, so classes in com.dorbetro.xiaoanhua.entity can read and write them directly
     * without the accessors.
     */
    public class list implements Serializable {

    /**
     * Kept as raw text with no parsing or format check, so comparing or ordering by it needs the
     * caller to parse it. fund_basic has its own separate update_date.
     */
    String update_date;
   /**
    * Declared as ArrayList rather than List, so setFund_infos accepts only ArrayList or a
    * subclass. Each element is a list.fund_infos, which must itself be created from a list
    * instance.
    */
   ArrayList<fund_infos> fund_infos;
    /**
     * The simple name resolves to list.suspicious_mobile, declared near the end of this class, not
     * to the same-named type nested in mobile_infos. The two are unrelated types, and an instance
     * of one cannot be assigned to a field of the other.
     */
    suspicious_mobile suspicious_mobile;
  suspicious_idcard suspicious_idcard;
  gray_info_detail gray_info_detail;
    black_info_detail black_info_detail;
   queried_detail queried_detail;
   register_info register_info;
    verification_info verification_info;
   person_info person_info;
    /**
     * Null until set. An empty ArrayList and null are different states and no accessor turns one
     * into the other, so code that iterates it needs a null check.
     */
    ArrayList<mobile_infos> mobile_infos;

        public String getUpdate_date() {
            return update_date;
        }

        public void setUpdate_date(String update_date) {
            this.update_date = update_date;
        }

        /**
         * Returns the stored ArrayList itself. Adding or removing elements through the result
         * changes this object's contents directly.
         */
        public ArrayList<CreditIquiryEntity.list.fund_infos> getFund_infos() {
            return fund_infos;
        }

        public void setFund_infos(ArrayList<CreditIquiryEntity.list.fund_infos> fund_infos) {
            this.fund_infos = fund_infos;
        }

        /**
         * Return type is list.suspicious_mobile, matching the field above, not
         * mobile_infos.suspicious_mobile.
         */
        public CreditIquiryEntity.list.suspicious_mobile getSuspicious_mobile() {
            return suspicious_mobile;
        }

        public void setSuspicious_mobile(CreditIquiryEntity.list.suspicious_mobile suspicious_mobile) {
            this.suspicious_mobile = suspicious_mobile;
        }

        public ArrayList<CreditIquiryEntity.list.mobile_infos> getMobile_infos() {
            return mobile_infos;
        }

        public void setMobile_infos(ArrayList<CreditIquiryEntity.list.mobile_infos> mobile_infos) {
            this.mobile_infos = mobile_infos;
        }

        public CreditIquiryEntity.list.suspicious_idcard getSuspicious_idcard() {
            return suspicious_idcard;
        }

        public void setSuspicious_idcard(CreditIquiryEntity.list.suspicious_idcard suspicious_idcard) {
            this.suspicious_idcard = suspicious_idcard;
        }

        public CreditIquiryEntity.list.gray_info_detail getGray_info_detail() {
            return gray_info_detail;
        }

        public void setGray_info_detail(CreditIquiryEntity.list.gray_info_detail gray_info_detail) {
            this.gray_info_detail = gray_info_detail;
        }

        public CreditIquiryEntity.list.black_info_detail getBlack_info_detail() {
            return black_info_detail;
        }

        public void setBlack_info_detail(CreditIquiryEntity.list.black_info_detail black_info_detail) {
            this.black_info_detail = black_info_detail;
        }

        public CreditIquiryEntity.list.queried_detail getQueried_detail() {
            return queried_detail;
        }

        public void setQueried_detail(CreditIquiryEntity.list.queried_detail queried_detail) {
            this.queried_detail = queried_detail;
        }

        public CreditIquiryEntity.list.register_info getRegister_info() {
            return register_info;
        }

        public void setRegister_info(CreditIquiryEntity.list.register_info register_info) {
            this.register_info = register_info;
        }

        public CreditIquiryEntity.list.verification_info getVerification_info() {
            return verification_info;
        }

        public void setVerification_info(CreditIquiryEntity.list.verification_info verification_info) {
            this.verification_info = verification_info;
        }

        public CreditIquiryEntity.list.person_info getPerson_info() {
            return person_info;
        }

        public void setPerson_info(CreditIquiryEntity.list.person_info person_info) {
            this.person_info = person_info;
        }

        /**
         * Element type of list.mobile_infos, grouping a mobile string with four sub-objects whose
         * types are all nested inside this class. Each sub-object needs a mobile_infos instance,
         * and that needs a list, so a full element is built from the outside in: the list, then m
         * = l.new mobile_infos(), then m.new mobile_contact_info() and so on.
         */
        public class  mobile_infos   implements  Serializable{

       /**
        * Qualified explicitly to this class's own nested suspicious_mobile. Inside mobile_infos
        * the simple name would resolve to the same type anyway, because a member type here shadows
        * list.suspicious_mobile.
        */
       CreditIquiryEntity.list.mobile_infos.suspicious_mobile suspicious_mobile;
        /**
         * Independent of person_info's mobile. Nothing here links or compares the two values.
         */
        String mobile;
        mobile_black_info mobile_black_info;
        mobile_gray_info mobile_gray_info;
        mobile_contact_info mobile_contact_info;
          /**
           * Holds ten int counters, two type strings and an int match_score. black_info_detail
           * carries the same thirteen fields alongside its blacklist flags, but the two are
           * distinct types, so moving data between them means copying field by field. Every int
           * defaults to 0, so a counter that was never set reads the same as an explicit zero.
           */
          public class mobile_contact_info implements Serializable{
        int  direct_contact_count;
        int direct_black_count;
        int  direct_intimate_contact_count;
        int direct_intimate_black_count;
        int indirect_intimate_black_count;
        /**
         * Ratio fields are typed int, so they hold whole numbers only. A fractional value must be
         * scaled or rounded before the setter takes it, because the int parameter accepts neither.
         */
        int  introduce_intimate_black_ratio;
        int  introduce_intimate_black_count;
        int  indirect_black_count;
        int introduce_black_count;
        int introduce_black_ratio;
        /**
         * Free text with no enumeration or validation. It stays null until set.
         */
        String   direct_intimate_black_type;
        String direct_black_type;
        /**
         * No bounds check, so any value from Integer.MIN_VALUE to Integer.MAX_VALUE is stored as
         * given.
         */
        int match_score;

              public int getMatch_score() {
                  return match_score;
              }

              public void setMatch_score(int match_score) {
                  this.match_score = match_score;
              }

              public int getDirect_intimate_black_count() {
                  return direct_intimate_black_count;
              }

              public void setDirect_intimate_black_count(int direct_intimate_black_count) {
                  this.direct_intimate_black_count = direct_intimate_black_count;
              }

              public String getDirect_intimate_black_type() {
                  return direct_intimate_black_type;
              }

              public void setDirect_intimate_black_type(String direct_intimate_black_type) {
                  this.direct_intimate_black_type = direct_intimate_black_type;
              }

              public int getIntroduce_intimate_black_count() {
                  return introduce_intimate_black_count;
              }

              public void setIntroduce_intimate_black_count(int introduce_intimate_black_count) {
                  this.introduce_intimate_black_count = introduce_intimate_black_count;
              }

              public int getIntroduce_intimate_black_ratio() {
                  return introduce_intimate_black_ratio;
              }

              public void setIntroduce_intimate_black_ratio(int introduce_intimate_black_ratio) {
                  this.introduce_intimate_black_ratio = introduce_intimate_black_ratio;
              }

              public int getIndirect_intimate_black_count() {
                  return indirect_intimate_black_count;
              }

              public void setIndirect_intimate_black_count(int indirect_intimate_black_count) {
                  this.indirect_intimate_black_count = indirect_intimate_black_count;
              }

              public int getDirect_black_count() {
                  return direct_black_count;
              }

              public void setDirect_black_count(int direct_black_count) {
                  this.direct_black_count = direct_black_count;
              }

              public int getDirect_contact_count() {
                  return direct_contact_count;
              }

              public void setDirect_contact_count(int direct_contact_count) {
                  this.direct_contact_count = direct_contact_count;
              }

              public int getIndirect_black_count() {
                  return indirect_black_count;
              }

              public void setIndirect_black_count(int indirect_black_count) {
                  this.indirect_black_count = indirect_black_count;
              }

              public int getIntroduce_black_count() {
                  return introduce_black_count;
              }

              public void setIntroduce_black_count(int introduce_black_count) {
                  this.introduce_black_count = introduce_black_count;
              }

              public int getIntroduce_black_ratio() {
                  return introduce_black_ratio;
              }

              public void setIntroduce_black_ratio(int introduce_black_ratio) {
                  this.introduce_black_ratio = introduce_black_ratio;
              }

              public String getDirect_black_type() {
                  return direct_black_type;
              }

              public void setDirect_black_type(String direct_black_type) {
                  this.direct_black_type = direct_black_type;
              }

              public int getDirect_intimate_contact_count() {
                  return direct_intimate_contact_count;
              }

              public void setDirect_intimate_contact_count(int direct_intimate_contact_count) {
                  this.direct_intimate_contact_count = direct_intimate_contact_count;
              }
          }


           /**
            * Holds a subset of gray_info_detail's fields: the mobile gray flag, its update time, a
            * gray_types array and a gray_record, but no idcard flag or idcard time. Its
            * gray_record is a separate nested type from gray_info_detail.gray_record, even though
            * both have the same four String fields.
            */
           public class   mobile_gray_info implements  Serializable{

           /**
            * The simple name resolves to mobile_gray_info.gray_record, declared just below. A
            * member type may be used before its declaration, because member types are in scope
            * throughout the class body.
            */
           gray_record gray_record;
           String mobile_name_gray_updated_time;
           /**
            * Primitive boolean, so after construction a value that was never supplied cannot be
            * told apart from false.
            */
           boolean mobile_name_in_gray;
           /**
            * Neither accessor copies the array. The getter hands out the stored array and the
            * setter keeps the caller's array, so later writes to its elements by either side show
            * through both.
            */
           String [] gray_types;

                 /**
                  * All four fields are Strings, including the amount-named ones, so any arithmetic
                  * needs parsing by the caller, and null or empty text passes through unchanged.
                  * Creating one needs a mobile_gray_info instance, as in g.new gray_record().
                  */
                 public  class gray_record implements Serializable{
                 String   overdue_status  ;
                 String   capital ;
                  String  overdue_amount ;
                 String paid_amount;

                     public String getOverdue_status() {
                         return overdue_status;
                     }

                     public void setOverdue_status(String overdue_status) {
                         this.overdue_status = overdue_status;
                     }

                     public String getCapital() {
                         return capital;
                     }

                     public void setCapital(String capital) {
                         this.capital = capital;
                     }

                     public String getOverdue_amount() {
                         return overdue_amount;
                     }

                     public void setOverdue_amount(String overdue_amount) {
                         this.overdue_amount = overdue_amount;
                     }

                     public String getPaid_amount() {
                         return paid_amount;
                     }

                     public void setPaid_amount(String paid_amount) {
                         this.paid_amount = paid_amount;
                     }
                 }

               public String[] getGray_types() {
                   return gray_types;
               }

               public void setGray_types(String[] gray_types) {
                   this.gray_types = gray_types;
               }

               public String getMobile_name_gray_updated_time() {
                   return mobile_name_gray_updated_time;
               }

               public void setMobile_name_gray_updated_time(String mobile_name_gray_updated_time) {
                   this.mobile_name_gray_updated_time = mobile_name_gray_updated_time;
               }

               public boolean isMobile_name_in_gray() {
                   return mobile_name_in_gray;
               }

               public void setMobile_name_in_gray(boolean mobile_name_in_gray) {
                   this.mobile_name_in_gray = mobile_name_in_gray;
               }

               /**
                * The getter names the type by its simple name and the setter below by its
                * qualified name. Both denote mobile_gray_info.gray_record, so the pair still forms
                * one property.
                */
               public gray_record getGray_record() {
                   return gray_record;
               }

               public void setGray_record(CreditIquiryEntity.list.mobile_infos.mobile_gray_info.gray_record gray_record) {
                   this.gray_record = gray_record;
               }
           }

              /**
               * Holds the mobile blacklist flag, its update time, a black_types array and a
               * blacklist_record. The counter fields that black_info_detail also carries sit
               * instead in the sibling mobile_contact_info.
               */
              public class  mobile_black_info implements  Serializable{
              String mobile_name_blacklist_updated_time;
              /**
               * Defaults to false, so an unfilled object reports the same as an explicit false.
               */
              boolean mobile_name_in_blacklist;
              String [] black_types;
            blacklist_record blacklist_record;
                  /**
                   * The same four String fields as gray_record, plus address.
                   * black_info_detail.blacklist_record has an identical field set but is a
                   * separate type, so instances of one cannot stand in for the other.
                   */
                  public class   blacklist_record  implements Serializable{
                  String capital;
                  String overdue_status;
                  String overdue_amount;
                  String paid_amount;
                  String  address;

                      public String getAddress() {
                          return address;
                      }

                      public void setAddress(String address) {
                          this.address = address;
                      }

                      public String getCapital() {
                          return capital;
                      }

                      public void setCapital(String capital) {
                          this.capital = capital;
                      }

                      public String getOverdue_status() {
                          return overdue_status;
                      }

                      public void setOverdue_status(String overdue_status) {
                          this.overdue_status = overdue_status;
                      }

                      public String getOverdue_amount() {
                          return overdue_amount;
                      }

                      public void setOverdue_amount(String overdue_amount) {
                          this.overdue_amount = overdue_amount;
                      }

                      public String getPaid_amount() {
                          return paid_amount;
                      }

                      public void setPaid_amount(String paid_amount) {
                          this.paid_amount = paid_amount;
                      }
                  }

                  public boolean isMobile_name_in_blacklist() {
                      return mobile_name_in_blacklist;
                  }

                  public void setMobile_name_in_blacklist(boolean mobile_name_in_blacklist) {
                      this.mobile_name_in_blacklist = mobile_name_in_blacklist;
                  }

                  /**
                   * Returns the stored array reference, which is null until setBlack_types runs.
                   */
                  public String[] getBlack_types() {
                      return black_types;
                  }

                  public void setBlack_types(String[] black_types) {
                      this.black_types = black_types;
                  }

                  public String getMobile_name_blacklist_updated_time() {
                      return mobile_name_blacklist_updated_time;
                  }

                  public void setMobile_name_blacklist_updated_time(String mobile_name_blacklist_updated_time) {
                      this.mobile_name_blacklist_updated_time = mobile_name_blacklist_updated_time;
                  }

                  public blacklist_record getBlacklist_record() {
                      return blacklist_record;
                  }

                  public void setBlacklist_record(CreditIquiryEntity.list.mobile_infos.mobile_black_info.blacklist_record blacklist_record) {
                      this.blacklist_record = blacklist_record;
                  }
              }
            /**
             * Three ArrayLists whose element types are declared right here. The same list and
             * element fields appear in list.suspicious_mobile, in a different order, but each
             * element instance belongs to exactly one of the two classes and cannot go into the
             * other's lists.
             */
            public   class  suspicious_mobile implements  Serializable{
            ArrayList<other_names> other_names;
             ArrayList<other_idcards> other_idcards;
             ArrayList<information_sources> information_sources;
                 /**
                  * Two raw strings. The class parses neither and implements no Comparable, so
                  * ordering elements by latest_used_time uses plain string comparison unless the
                  * caller parses the text first.
                  */
                 public class   information_sources  implements  Serializable{
                 String org_type;
                 String latest_used_time;

                     public String getLatest_used_time() {
                         return latest_used_time;
                     }

                     public void setLatest_used_time(String latest_used_time) {
                         this.latest_used_time = latest_used_time;
                     }

                     public String getOrg_type() {
                         return org_type;
                     }

                     public void setOrg_type(String org_type) {
                         this.org_type = org_type;
                     }
                 }
                  /**
                   * Pairs an idcard string with a latest_used_time string. Entries are not
                   * de-duplicated, so the same idcard can appear in several elements.
                   */
                  public  class other_idcards implements  Serializable{
                  String idcard;
                      String latest_used_time;

                      public String getLatest_used_time() {
                          return latest_used_time;
                      }

                      public void setLatest_used_time(String latest_used_time) {
                          this.latest_used_time = latest_used_time;
                      }

                      public String getIdcard() {
                      return idcard;
                  }

                      public void setIdcard(String idcard) {
                          this.idcard = idcard;
                      }
                  }
                    /**
                     * A name plus latest_used_time, the same shape as the other_names types nested
                     * in list.suspicious_mobile and suspicious_idcard. Each of the three is a
                     * separate type.
                     */
                    public class   other_names implements Serializable{
                    String name;
                    String latest_used_time;

                        public String getLatest_used_time() {
                        return latest_used_time;
                    }

                        public void setLatest_used_time(String latest_used_time) {
                            this.latest_used_time = latest_used_time;
                        }

                        public String getName() {
                        return name;
                    }

                        public void setName(String name) {
                            this.name = name;
                        }
                }


                /**
                 * The simple element-type names in these accessors resolve to the member types
                 * declared just above, not to those of list.suspicious_mobile.
                 */
                public ArrayList<other_names> getOther_names() {
                    return other_names;
                }

                public void setOther_names(ArrayList<other_names> other_names) {
                    this.other_names = other_names;
                }

                public ArrayList<other_idcards> getOther_idcards() {
                    return other_idcards;
                }

                public void setOther_idcards(ArrayList<other_idcards> other_idcards) {
                    this.other_idcards = other_idcards;
                }

                public ArrayList<information_sources> getInformation_sources() {
                    return information_sources;
                }

                public void setInformation_sources(ArrayList<information_sources> information_sources) {
                    this.information_sources = information_sources;
                }
            }

         /**
          * Returns the stored sub-object. This and the other sub-object getters here return null
          * until their setter runs.
          */
         public CreditIquiryEntity.list.mobile_infos.mobile_contact_info getMobile_contact_info() {
             return mobile_contact_info;
         }

         public void setMobile_contact_info(CreditIquiryEntity.list.mobile_infos.mobile_contact_info mobile_contact_info) {
             this.mobile_contact_info = mobile_contact_info;
         }

         public CreditIquiryEntity.list.mobile_infos.suspicious_mobile getSuspicious_mobile() {
             return suspicious_mobile;
         }

         public void setSuspicious_mobile(CreditIquiryEntity.list.mobile_infos.suspicious_mobile suspicious_mobile) {
             this.suspicious_mobile = suspicious_mobile;
         }

         public String getMobile() {
             return mobile;
         }

         public void setMobile(String mobile) {
             this.mobile = mobile;
         }

         public CreditIquiryEntity.list.mobile_infos.mobile_black_info getMobile_black_info() {
              return mobile_black_info;
          }

              public void setMobile_black_info(CreditIquiryEntity.list.mobile_infos.mobile_black_info mobile_black_info) {
                  this.mobile_black_info = mobile_black_info;
              }

              public CreditIquiryEntity.list.mobile_infos.mobile_gray_info getMobile_gray_info() {
                  return mobile_gray_info;
              }

              public void setMobile_gray_info(CreditIquiryEntity.list.mobile_infos.mobile_gray_info mobile_gray_info) {
                  this.mobile_gray_info = mobile_gray_info;
              }
          }

        /**
         * Element type of list.fund_infos, pairing one fund_basic with one fund_statistics. Each
         * can be null on its own, since they are set separately. Both nested types need a
         * fund_infos instance to be created, for example f.new fund_basic().
         */
        public class   fund_infos  implements Serializable{

        fund_basic fund_basic;
        fund_statistics fund_statistics;

      /**
       * Eight String fields, including the date-named and amount-named ones. None is parsed or
       * checked, so a value such as balance keeps whatever text form it was given.
       */
      public class fund_basic implements Serializable{
            String  last_pay_date;
            String   monthly_income;
            String   base_amount;
            String balance;
            String account_status;
            String open_location;
            String open_date;
            /**
             * Separate from list.update_date. Each fund_basic keeps its own value, and the two are
             * never kept in step.
             */
            String update_date;

          public String getLast_pay_date() {
              return last_pay_date;
          }

          public void setLast_pay_date(String last_pay_date) {
              this.last_pay_date = last_pay_date;
          }

          public String getMonthly_income() {
              return monthly_income;
          }

          public void setMonthly_income(String monthly_income) {
              this.monthly_income = monthly_income;
          }

          public String getBase_amount() {
              return base_amount;
          }

          public void setBase_amount(String base_amount) {
              this.base_amount = base_amount;
          }

          public String getBalance() {
              return balance;
          }

          public void setBalance(String balance) {
              this.balance = balance;
          }

          public String getAccount_status() {
              return account_status;
          }

          public void setAccount_status(String account_status) {
              this.account_status = account_status;
          }

          public String getOpen_location() {
              return open_location;
          }

          public void setOpen_location(String open_location) {
              this.open_location = open_location;
          }

          public String getOpen_date() {
              return open_date;
          }

          public void setOpen_date(String open_date) {
              this.open_date = open_date;
          }

          public String getUpdate_date() {
              return update_date;
          }

          public void setUpdate_date(String update_date) {
              this.update_date = update_date;
          }
      }
    /**
     * Four int counters that default to 0. No relation between them is enforced, so
     * continuous_months is not checked against total_months, and negative values are stored as
     * given.
     */
    public class fund_statistics implements Serializable{

        int  total_months;
      int   continuous_months;
       int  repay_times ;
       int  total_companies ;

          public int getContinuous_months() {
              return continuous_months;
          }

          public void setContinuous_months(int continuous_months) {
              this.continuous_months = continuous_months;
          }

          public int getTotal_months() {
              return total_months;
          }

          public void setTotal_months(int total_months) {
              this.total_months = total_months;
          }

          public int getTotal_companies() {
              return total_companies;
          }

          public void setTotal_companies(int total_companies) {
              this.total_companies = total_companies;
          }

          public int getRepay_times() {
              return repay_times;
          }

          public void setRepay_times(int repay_times) {
              this.repay_times = repay_times;
          }
      }



      public CreditIquiryEntity.list.fund_infos.fund_statistics getFund_statistics() {
          return fund_statistics;
      }

      public void setFund_statistics(CreditIquiryEntity.list.fund_infos.fund_statistics fund_statistics) {
          this.fund_statistics = fund_statistics;
      }

      /**
       * Null until setFund_basic runs. fund_infos never creates a default instance.
       */
      public CreditIquiryEntity.list.fund_infos.fund_basic getFund_basic() {
          return fund_basic;
      }

        public void setFund_basic(CreditIquiryEntity.list.fund_infos.fund_basic fund_basic) {
          this.fund_basic = fund_basic;
      }

}



          /**
           * Three ArrayLists, like list.suspicious_mobile, but with other_mobiles in place of
           * other_idcards. All three element types are declared inside this class, so its
           * other_names and information_sources are separate types from the same-named ones
           * elsewhere in the file.
           */
          public class suspicious_idcard implements Serializable{
        /**
         * Uses the simple name before the class declaration further down. It resolves to
         * suspicious_idcard.information_sources because member types are in scope throughout the
         * class body.
         */
        ArrayList<information_sources> information_sources;
       ArrayList<other_names> other_names;
         ArrayList<other_mobiles> other_mobiles;
          /**
           * Four strings: mobile, carrier, mobile_location and latest_used_time. person_info also
           * stores carrier and mobile_location for its own mobile, but neither class refers to the
           * other.
           */
          public class   other_mobiles implements  Serializable{
          String mobile;
          String carrier;
          String mobile_location;
          String latest_used_time;

              public String getCarrier() {
                  return carrier;
              }

              public void setCarrier(String carrier) {
                  this.carrier = carrier;
              }

              public String getMobile_location() {
                  return mobile_location;
              }

              public void setMobile_location(String mobile_location) {
                  this.mobile_location = mobile_location;
              }

              public String getLatest_used_time() {
                  return latest_used_time;
              }

              public void setLatest_used_time(String latest_used_time) {
                  this.latest_used_time = latest_used_time;
              }

              public String getMobile() {
              return mobile;
          }

              public void setMobile(String mobile) {
                  this.mobile = mobile;
              }
          }
             /**
              * Name plus latest_used_time. Creating one needs a suspicious_idcard instance, as in
              * s.new other_names().
              */
             public class other_names implements  Serializable{
            String  name;
            String latest_used_time;

                 public String getLatest_used_time() {
                 return latest_used_time;
             }

                 public void setLatest_used_time(String latest_used_time) {
                     this.latest_used_time = latest_used_time;
                 }

                 public String getName() {
                 return name;
             }

                 public void setName(String name) {
                     this.name = name;
                 }
         }
         /**
          * Same two string fields as the other information_sources types, but a type of its own,
          * so elements are not shared across those lists.
          */
         public class information_sources implements  Serializable{
        String org_type;
        String  latest_used_time;

            public String getLatest_used_time() {
                return latest_used_time;
            }

            public void setLatest_used_time(String latest_used_time) {
                this.latest_used_time = latest_used_time;
            }

            public String getOrg_type() {
                return org_type;
            }

            public void setOrg_type(String org_type) {
                this.org_type = org_type;
            }
        }

              /**
               * The fully qualified types in these accessors name the same member types that the
               * simple names in the field declarations resolve to.
               */
              public ArrayList<CreditIquiryEntity.list.suspicious_idcard.other_mobiles> getOther_mobiles() {
                  return other_mobiles;
              }

              public void setOther_mobiles(ArrayList<CreditIquiryEntity.list.suspicious_idcard.other_mobiles> other_mobiles) {
                  this.other_mobiles = other_mobiles;
              }

              public ArrayList<CreditIquiryEntity.list.suspicious_idcard.other_names> getOther_names() {
                  return other_names;
              }

              public void setOther_names(ArrayList<CreditIquiryEntity.list.suspicious_idcard.other_names> other_names) {
                  this.other_names = other_names;
              }

              public ArrayList<CreditIquiryEntity.list.suspicious_idcard.information_sources> getInformation_sources() {
                  return information_sources;
              }

              public void setInformation_sources(ArrayList<CreditIquiryEntity.list.suspicious_idcard.information_sources> information_sources) {
                  this.information_sources = information_sources;
              }
          }


          /**
           * Type of list's suspicious_mobile field. Its element types are nested here and are
           * distinct from the identically named ones inside mobile_infos.suspicious_mobile, so
           * code filling both kinds of list must create elements from the matching outer instance.
           */
          public class suspicious_mobile implements  Serializable{
          ArrayList<information_sources> information_sources;
         ArrayList<other_idcards> other_idcards;
         ArrayList<other_names> other_names;
           /**
            * Org_type and latest_used_time, both text and both null until set.
            */
           public class   information_sources implements  Serializable{
           String  org_type;
           String  latest_used_time;

               public String getOrg_type() {
                   return org_type;
               }

               public void setOrg_type(String org_type) {
                   this.org_type = org_type;
               }

               public String getLatest_used_time() {
                   return latest_used_time;
               }

               public void setLatest_used_time(String latest_used_time) {
                   this.latest_used_time = latest_used_time;
               }
           }
            /**
             * Idcard and latest_used_time. Nothing enforces uniqueness across the elements of
             * other_idcards.
             */
            public class other_idcards implements Serializable {

            String   idcard;
            String latest_used_time;

                public String getIdcard() {
                return idcard;
            }

                public void setIdcard(String idcard) {
                    this.idcard = idcard;
                }

                public String getLatest_used_time() {
                    return latest_used_time;
                }

                public void setLatest_used_time(String latest_used_time) {
                    this.latest_used_time = latest_used_time;
                }
          }
               /**
                * Name and latest_used_time. This is the third separately declared type with this
                * name and shape in the file.
                */
               public class  other_names implements  Serializable{

            String  name;
            String  latest_used_time;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                public String getLatest_used_time() {
                    return latest_used_time;
                }

                public void setLatest_used_time(String latest_used_time) {
                    this.latest_used_time = latest_used_time;
                }
            }

               public ArrayList<CreditIquiryEntity.list.suspicious_mobile.information_sources> getInformation_sources() {
                return information_sources;
            }

               public void setInformation_sources(ArrayList<CreditIquiryEntity.list.suspicious_mobile.information_sources> information_sources) {
                this.information_sources = information_sources;
            }

               public ArrayList<CreditIquiryEntity.list.suspicious_mobile.other_idcards> getOther_idcards() {
                return other_idcards;
            }

               public void setOther_idcards(ArrayList<CreditIquiryEntity.list.suspicious_mobile.other_idcards> other_idcards) {
                this.other_idcards = other_idcards;
            }

               public ArrayList<CreditIquiryEntity.list.suspicious_mobile.other_names> getOther_names() {
                return other_names;
            }

               public void setOther_names(ArrayList<CreditIquiryEntity.list.suspicious_mobile.other_names> other_names) {
                this.other_names = other_names;
            }
        }

          /**
           * Holds separate gray flags and update times for the mobile and the idcard, plus one
           * shared gray_types array and one gray_record. The booleans default to false and the
           * times stay null, so a false flag with a null time looks the same as an object nobody
           * filled.
           */
          public class gray_info_detail implements Serializable{
          boolean mobile_name_in_gray;
         boolean  idcard_name_in_gray ;
         String mobile_name_gray_updated_time;
         String idcard_name_gray_updated_time;
          String [] gray_types;
          /**
           * Resolves to gray_info_detail.gray_record, declared on the next line, not to
           * mobile_gray_info.gray_record.
           */
          gray_record gray_record;
              /**
               * Same four String fields as mobile_gray_info.gray_record, but a different type.
               * Creating one needs a gray_info_detail instance.
               */
              public class gray_record implements Serializable{
              String  overdue_status;
              String  capital;
              String overdue_amount;
              String paid_amount;

                  public String getCapital() {
                      return capital;
                  }

                  public void setCapital(String capital) {
                      this.capital = capital;
                  }

                  public String getPaid_amount() {
                      return paid_amount;
                  }

                  public void setPaid_amount(String paid_amount) {
                      this.paid_amount = paid_amount;
                  }

                  public String getOverdue_amount() {
                      return overdue_amount;
                  }

                  public void setOverdue_amount(String overdue_amount) {
                      this.overdue_amount = overdue_amount;
                  }

                  public String getOverdue_status() {
                      return overdue_status;
                  }

                  public void setOverdue_status(String overdue_status) {
                      this.overdue_status = overdue_status;
                  }
              }

              /**
               * Returns the stored array itself. Its elements can be changed by the caller, and
               * null comes back if setGray_types was never called.
               */
              public String[] getGray_types() {
                  return gray_types;
              }

              public void setGray_types(String[] gray_types) {
                  this.gray_types = gray_types;
              }

              public CreditIquiryEntity.list.gray_info_detail.gray_record getGray_record() {
                  return gray_record;
              }

              public void setGray_record(CreditIquiryEntity.list.gray_info_detail.gray_record gray_record) {
                  this.gray_record = gray_record;
              }

              public boolean isIdcard_name_in_gray() {
                  return idcard_name_in_gray;
              }

              public void setIdcard_name_in_gray(boolean idcard_name_in_gray) {
                  this.idcard_name_in_gray = idcard_name_in_gray;
              }

              public String getIdcard_name_gray_updated_time() {
                  return idcard_name_gray_updated_time;
              }

              public void setIdcard_name_gray_updated_time(String idcard_name_gray_updated_time) {
                  this.idcard_name_gray_updated_time = idcard_name_gray_updated_time;
              }

              public boolean isMobile_name_in_gray() {
                  return mobile_name_in_gray;
              }

              public void setMobile_name_in_gray(boolean mobile_name_in_gray) {
                  this.mobile_name_in_gray = mobile_name_in_gray;
              }

              public String getMobile_name_gray_updated_time() {
                  return mobile_name_gray_updated_time;
              }

              public void setMobile_name_gray_updated_time(String mobile_name_gray_updated_time) {
                  this.mobile_name_gray_updated_time = mobile_name_gray_updated_time;
              }
          }

        /**
         * Largest field set in the file: the ten int counters, two type strings and match_score of
         * mobile_contact_info; mobile and idcard blacklist flags with their update times; a
         * black_types array; and a blacklist_record. Because the types are distinct, filling this
         * from a mobile_contact_info means copying each of the thirteen shared fields one by one.
         */
        public class black_info_detail  implements  Serializable{
               int indirect_black_count;
               int direct_contact_count;
                int direct_black_count ;
                int introduce_black_count ;
                int introduce_black_ratio;
                int direct_intimate_black_count;
                int indirect_intimate_black_count ;
                int direct_intimate_contact_count;
                int introduce_intimate_black_count;
                int introduce_intimate_black_ratio;
                 /**
                  * Free text, stored without checking against any list of allowed values.
                  */
                 String   direct_intimate_black_type;
                String direct_black_type;
                /**
                 * Both flags default to false and are independent, so both can be true at once, or
                 * either one alone.
                 */
                boolean mobile_name_in_blacklist;
                boolean  idcard_name_in_blacklist ;
                /**
                 * Unbounded int, the same as match_score in mobile_contact_info. The two are
                 * stored separately and never reconciled.
                 */
                int match_score;
                String mobile_name_blacklist_updated_time;
                String idcard_name_blacklist_updated_time;
                /**
                 * Kept by reference with no copy. It is a separate array from mobile_black_info's
                 * black_types.
                 */
                String[] black_types;

              public int getIndirect_black_count() {
                  return indirect_black_count;
              }

              public void setIndirect_black_count(int indirect_black_count) {
                  this.indirect_black_count = indirect_black_count;
              }

              public int getDirect_intimate_black_count() {
                  return direct_intimate_black_count;
              }

              public void setDirect_intimate_black_count(int direct_intimate_black_count) {
                  this.direct_intimate_black_count = direct_intimate_black_count;
              }

              public int getMatch_score() {
                  return match_score;
              }

              public void setMatch_score(int match_score) {
                  this.match_score = match_score;
              }

              public int getDirect_black_count() {
                  return direct_black_count;
              }

              public void setDirect_black_count(int direct_black_count) {
                  this.direct_black_count = direct_black_count;
              }

              public int getDirect_contact_count() {
                  return direct_contact_count;
              }

              public void setDirect_contact_count(int direct_contact_count) {
                  this.direct_contact_count = direct_contact_count;
              }

              public int getIntroduce_black_count() {
                  return introduce_black_count;
              }

              public void setIntroduce_black_count(int introduce_black_count) {
                  this.introduce_black_count = introduce_black_count;
              }

              public int getIntroduce_black_ratio() {
                  return introduce_black_ratio;
              }

              public void setIntroduce_black_ratio(int introduce_black_ratio) {
                  this.introduce_black_ratio = introduce_black_ratio;
              }

              public String getDirect_black_type() {
                  return direct_black_type;
              }

              public void setDirect_black_type(String direct_black_type) {
                  this.direct_black_type = direct_black_type;
              }

              public int getDirect_intimate_contact_count() {
                  return direct_intimate_contact_count;
              }

              public void setDirect_intimate_contact_count(int direct_intimate_contact_count) {
                  this.direct_intimate_contact_count = direct_intimate_contact_count;
              }

              public int getIndirect_intimate_black_count() {
                  return indirect_intimate_black_count;
              }

              public void setIndirect_intimate_black_count(int indirect_intimate_black_count) {
                  this.indirect_intimate_black_count = indirect_intimate_black_count;
              }

              public int getIntroduce_intimate_black_count() {
                  return introduce_intimate_black_count;
              }

              public void setIntroduce_intimate_black_count(int introduce_intimate_black_count) {
                  this.introduce_intimate_black_count = introduce_intimate_black_count;
              }

              public int getIntroduce_intimate_black_ratio() {
                  return introduce_intimate_black_ratio;
              }

              public void setIntroduce_intimate_black_ratio(int introduce_intimate_black_ratio) {
                  this.introduce_intimate_black_ratio = introduce_intimate_black_ratio;
              }

              public String getDirect_intimate_black_type() {
                  return direct_intimate_black_type;
              }

              public void setDirect_intimate_black_type(String direct_intimate_black_type) {
                  this.direct_intimate_black_type = direct_intimate_black_type;
              }

              public String getMobile_name_blacklist_updated_time() {
                  return mobile_name_blacklist_updated_time;
              }

              public void setMobile_name_blacklist_updated_time(String mobile_name_blacklist_updated_time) {
                  this.mobile_name_blacklist_updated_time = mobile_name_blacklist_updated_time;
              }

              public boolean isMobile_name_in_blacklist() {
                  return mobile_name_in_blacklist;
              }

              public void setMobile_name_in_blacklist(boolean mobile_name_in_blacklist) {
                  this.mobile_name_in_blacklist = mobile_name_in_blacklist;
              }

              public String getIdcard_name_blacklist_updated_time() {
                  return idcard_name_blacklist_updated_time;
              }

              public void setIdcard_name_blacklist_updated_time(String idcard_name_blacklist_updated_time) {
                  this.idcard_name_blacklist_updated_time = idcard_name_blacklist_updated_time;
              }

              public boolean isIdcard_name_in_blacklist() {
                  return idcard_name_in_blacklist;
              }

              public void setIdcard_name_in_blacklist(boolean idcard_name_in_blacklist) {
                  this.idcard_name_in_blacklist = idcard_name_in_blacklist;
              }

              /**
               * Returns the record field declared further down. Java allows a method to use a
               * field that is declared later in the class.
               */
              public CreditIquiryEntity.list.black_info_detail.blacklist_record getBlacklist_record() {
                  return blacklist_record;
              }

              public void setBlacklist_record(CreditIquiryEntity.list.black_info_detail.blacklist_record blacklist_record) {
                  this.blacklist_record = blacklist_record;
              }

              public String[] getBlack_types() {
                  return black_types;
              }

              public void setBlack_types(String[] black_types) {
                  this.black_types = black_types;
              }

              /**
               * Declared after the accessors that use it. It resolves to
               * black_info_detail.blacklist_record, on the next line, not to the type nested in
               * mobile_black_info.
               */
              blacklist_record blacklist_record;
                /**
                 * Identical field set to mobile_black_info.blacklist_record: capital,
                 * overdue_status, overdue_amount, paid_amount and address. Creating one needs a
                 * black_info_detail instance.
                 */
                public class   blacklist_record  implements Serializable{
                String  capital;
                String  overdue_status;
                String overdue_amount;
                String paid_amount;
                 String  address;

                    public String getCapital() {
                        return capital;
                    }

                    public void setCapital(String capital) {
                        this.capital = capital;
                    }

                    public String getPaid_amount() {
                        return paid_amount;
                    }

                    public void setPaid_amount(String paid_amount) {
                        this.paid_amount = paid_amount;
                    }

                    public String getOverdue_amount() {
                        return overdue_amount;
                    }

                    public void setOverdue_amount(String overdue_amount) {
                        this.overdue_amount = overdue_amount;
                    }

                    public String getOverdue_status() {
                        return overdue_status;
                    }

                    public void setOverdue_status(String overdue_status) {
                        this.overdue_status = overdue_status;
                    }

                    public String getAddress() {
                        return address;
                    }

                    public void setAddress(String address) {
                        this.address = address;
                    }
                }
        }

          /**
           * Twelve fields, all String except age. Each String stays null until set and is never
           * trimmed, parsed or checked for format.
           */
          public class person_info implements Serializable{
            String idcard ;
            /**
             * Int that defaults to 0, so an unset age reads as 0. No range is checked, and
             * negative values are accepted.
             */
            int age;
            String gender ;
            String name ;
            String mobile;
            String mobile_location;
            String carrier;
            String company_type;
            String idcard_location;
            String email;
            String home_address;
            String company;

              public String getIdcard() {
                  return idcard;
              }

              public void setIdcard(String idcard) {
                  this.idcard = idcard;
              }

              public String getIdcard_location() {
                  return idcard_location;
              }

              public void setIdcard_location(String idcard_location) {
                  this.idcard_location = idcard_location;
              }

              public String getMobile() {
                  return mobile;
              }

              public void setMobile(String mobile) {
                  this.mobile = mobile;
              }

              public String getCarrier() {
                  return carrier;
              }

              public void setCarrier(String carrier) {
                  this.carrier = carrier;
              }

              public String getMobile_location() {
                  return mobile_location;
              }

              public void setMobile_location(String mobile_location) {
                  this.mobile_location = mobile_location;
              }

              public String getName() {
                  return name;
              }

              public void setName(String name) {
                  this.name = name;
              }

              public int getAge() {
                  return age;
              }

              public void setAge(int age) {
                  this.age = age;
              }

              public String getGender() {
                  return gender;
              }

              public void setGender(String gender) {
                  this.gender = gender;
              }

              public String getEmail() {
                  return email;
              }

              public void setEmail(String email) {
                  this.email = email;
              }

              public String getCompany() {
                  return company;
              }

              public void setCompany(String company) {
                  this.company = company;
              }

              public String getCompany_type() {
                  return company_type;
              }

              public void setCompany_type(String company_type) {
                  this.company_type = company_type;
              }

              public String getHome_address() {
                  return home_address;
              }

              public void setHome_address(String home_address) {
                  this.home_address = home_address;
              }
          }

          /**
           * Holds individual entries in queried_infos, an org_count, and per-org_type window
           * counts in queried_analyze. org_count is stored on its own, so nothing keeps it equal
           * to the number of distinct org_type values in either list.
           */
          public class queried_detail implements Serializable{

              ArrayList<queried_infos> queried_infos;
              /**
               * Defaults to 0 and has no link to the sizes of the two ArrayLists beside it.
               */
              int  org_count;
              ArrayList<queried_analyze> queried_analyze;
            /**
             * One org_type with four int counts suffixed 15d, 30d, 90d and 180d. No ordering among
             * them is checked, so loan_cnt_15d may exceed loan_cnt_30d and the values are kept as
             * set.
             */
            public class queried_analyze implements Serializable{
              String  org_type;
              int loan_cnt_30d;
              int loan_cnt_180d;
              int  loan_cnt_15d;
              int loan_cnt_90d;

                public int getLoan_cnt_90d() {
                    return loan_cnt_90d;
                }

                public void setLoan_cnt_90d(int loan_cnt_90d) {
                    this.loan_cnt_90d = loan_cnt_90d;
                }

                public String getOrg_type() {
                    return org_type;
                }

                public void setOrg_type(String org_type) {
                    this.org_type = org_type;
                }

                public int getLoan_cnt_15d() {
                    return loan_cnt_15d;
                }

                public void setLoan_cnt_15d(int loan_cnt_15d) {
                    this.loan_cnt_15d = loan_cnt_15d;
                }

                public int getLoan_cnt_30d() {
                    return loan_cnt_30d;
                }

                public void setLoan_cnt_30d(int loan_cnt_30d) {
                    this.loan_cnt_30d = loan_cnt_30d;
                }

                public int getLoan_cnt_180d() {
                    return loan_cnt_180d;
                }

                public void setLoan_cnt_180d(int loan_cnt_180d) {
                    this.loan_cnt_180d = loan_cnt_180d;
                }
            }

              /**
               * One entry with date and org_type strings and a boolean is_self that defaults to
               * false. The date text is not parsed.
               */
              public class queried_infos implements Serializable{
                boolean  is_self;
                String date;
                String org_type;

                  public String getDate() {
                      return date;
                  }

                  public void setDate(String date) {
                      this.date = date;
                  }

                  public String getOrg_type() {
                      return org_type;
                  }

                  public void setOrg_type(String org_type) {
                      this.org_type = org_type;
                  }

                  /**
                   * The read accessor uses the field's own name, is_self(), and pairs with
                   * setIs_self for writing.
                   */
                  public boolean is_self() {
                      return is_self;
                  }

                  public void setIs_self(boolean is_self) {
                      this.is_self = is_self;
                  }
              }



              public ArrayList<CreditIquiryEntity.list.queried_detail.queried_infos> getQueried_infos() {
                  return queried_infos;
              }

              public void setQueried_infos(ArrayList<CreditIquiryEntity.list.queried_detail.queried_infos> queried_infos) {
                  this.queried_infos = queried_infos;
              }

              public int getOrg_count() {
                  return org_count;
              }

              public void setOrg_count(int org_count) {
                  this.org_count = org_count;
              }

              public ArrayList<CreditIquiryEntity.list.queried_detail.queried_analyze> getQueried_analyze() {
                  return queried_analyze;
              }

              public void setQueried_analyze(ArrayList<CreditIquiryEntity.list.queried_detail.queried_analyze> queried_analyze) {
                  this.queried_analyze = queried_analyze;
              }
          }

          /**
           * Holds only a gray_types array and an org_count. The array is kept by reference and has
           * no link to the other gray_types arrays in the file.
           */
          public class register_info implements Serializable{

          String[] gray_types;
          /**
           * Separate from queried_detail.org_count. Each defaults to 0 and neither is derived from
           * the other.
           */
          int org_count;

              public int getOrg_count() {
                  return org_count;
              }

              public void setOrg_count(int org_count) {
                  this.org_count = org_count;
              }

              public String[] getGray_types() {
                  return gray_types;
              }

              public void setGray_types(String[] gray_types) {
                  this.gray_types = gray_types;
              }
          }

          /**
           * Nine independent booleans, all false until set. No rule ties a match flag to the
           * has_..._data flag of the same source, so a match flag can be true while its has_ flag
           * is false, and has_carrier_data has no match flags at all.
           */
          public class verification_info implements Serializable{
            boolean  has_carrier_data;
              boolean  idcard_match_fund;
              boolean  has_fund_data;
              boolean  idcard_match_onlinebank;
              boolean  has_onlinebank_data;
              boolean  mobile_match_onlinebank;
              boolean   mobile_match_fund;
              boolean  name_match_onlinebank;
              boolean   name_match_fund;

              public boolean isHas_carrier_data() {
                  return has_carrier_data;
              }

              public void setHas_carrier_data(boolean has_carrier_data) {
                  this.has_carrier_data = has_carrier_data;
              }

              public boolean isHas_fund_data() {
                  return has_fund_data;
              }

              public void setHas_fund_data(boolean has_fund_data) {
                  this.has_fund_data = has_fund_data;
              }

              public boolean isHas_onlinebank_data() {
                  return has_onlinebank_data;
              }

              public void setHas_onlinebank_data(boolean has_onlinebank_data) {
                  this.has_onlinebank_data = has_onlinebank_data;
              }

              public boolean isIdcard_match_fund() {
                  return idcard_match_fund;
              }

              public void setIdcard_match_fund(boolean idcard_match_fund) {
                  this.idcard_match_fund = idcard_match_fund;
              }

              public boolean isMobile_match_fund() {
                  return mobile_match_fund;
              }

              public void setMobile_match_fund(boolean mobile_match_fund) {
                  this.mobile_match_fund = mobile_match_fund;
              }

              public boolean isName_match_fund() {
                  return name_match_fund;
              }

              public void setName_match_fund(boolean name_match_fund) {
                  this.name_match_fund = name_match_fund;
              }

              public boolean isIdcard_match_onlinebank() {
                  return idcard_match_onlinebank;
              }

              public void setIdcard_match_onlinebank(boolean idcard_match_onlinebank) {
                  this.idcard_match_onlinebank = idcard_match_onlinebank;
              }

              public boolean isMobile_match_onlinebank() {
                  return mobile_match_onlinebank;
              }

              public void setMobile_match_onlinebank(boolean mobile_match_onlinebank) {
                  this.mobile_match_onlinebank = mobile_match_onlinebank;
              }

              public boolean isName_match_onlinebank() {
                  return name_match_onlinebank;
              }

              public void setName_match_onlinebank(boolean name_match_onlinebank) {
                  this.name_match_onlinebank = name_match_onlinebank;
              }
          }
}
}
