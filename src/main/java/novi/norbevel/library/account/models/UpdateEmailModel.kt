package novi.norbevel.library.account.models

/*
  {
         "fields": {
            "email": {
               "type": "TEXT",
               "title": "Email",
               "prefix": null,
               "suffix": null,
               "maxLength": 0,
               "mandatory": true
            }
         }
      }
*/

data class UpdateEmailModel(@JvmField var fields: UpdateEmailInfo?)
