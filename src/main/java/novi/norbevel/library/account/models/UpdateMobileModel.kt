package novi.norbevel.library.account.models

/*{
         "fields": {
            "phoneCode": {
               "type": "SELECT",
               "title": "Country Code",
               "prefix": null,
               "suffix": null,
               "maxLength": 0,
               "mandatory": true,
               "items": [ ...
            },
            "mobileNumber": {
               "type": "TEXT",
               "title": "Mobile",
               "prefix": null,
               "suffix": null,
               "maxLength": 0,
               "mandatory": true
            }
         }
      } */
data class UpdateMobileModel(@JvmField var fields: UpdateMobileInfo?)
