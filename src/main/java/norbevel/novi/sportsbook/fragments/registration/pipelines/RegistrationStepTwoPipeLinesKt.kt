package norbevel.novi.sportsbook.fragments.registration.pipelines
